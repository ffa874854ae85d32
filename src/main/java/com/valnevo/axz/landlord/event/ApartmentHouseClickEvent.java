/*
 * Pairs an apartment bean with one entry of its nested ApartmentHouseListDTO type, passed in that
 * order to the constructor.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 公寓中的房间的房间选中对号
 */
@Data
@AllArgsConstructor
@Getter
public class ApartmentHouseClickEvent {
    private ApartmentHouseBean houseBean;
    private ApartmentHouseBean.ApartmentHouseListDTO bean;
}
