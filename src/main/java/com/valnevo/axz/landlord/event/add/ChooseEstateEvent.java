/*
 * Wraps one chosen housing estate bean, with a Lombok-generated constructor, accessors and
 * equality.
 */
package com.valnevo.axz.landlord.event.add;

import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ChooseEstateEvent {

    private HousingEstateBean bean;

}
