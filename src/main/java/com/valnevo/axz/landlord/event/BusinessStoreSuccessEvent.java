/*
 * Carries a store info bean and an int type; Lombok generates the public constructor, accessors
 * and equals.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class BusinessStoreSuccessEvent {
    private StoreInfoBean storeInfoBean;
    private int type;
}
