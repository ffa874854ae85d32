/*
 * Lombok data holder wrapping one HouseTypeBean, set through its single constructor.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateHouseTypeEvent {
    private HouseTypeBean bean;
}
