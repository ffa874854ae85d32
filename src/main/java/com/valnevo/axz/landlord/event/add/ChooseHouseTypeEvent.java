/*
 * Wraps one chosen house type bean, with a Lombok-generated constructor, accessors and equality.
 */
package com.valnevo.axz.landlord.event.add;

import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ChooseHouseTypeEvent {

    private HouseTypeBean bean;

}
