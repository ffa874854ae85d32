/*
 * Carries a map from integer keys to service meal beans as a Lombok data object.
 */
package com.valnevo.axz.landlord.event.service;

import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;

import java.util.Map;

import lombok.Data;

@Data
public class UpdateAmountFromCarEvent {

    private Map<Integer, ServiceMealBean> serviceMealMap;

    /**
     * Stores the given map reference itself, so later changes to that map show through the getter.
     */
    public UpdateAmountFromCarEvent(Map<Integer, ServiceMealBean> serviceMealMap) {
        this.serviceMealMap = serviceMealMap;
    }
}
