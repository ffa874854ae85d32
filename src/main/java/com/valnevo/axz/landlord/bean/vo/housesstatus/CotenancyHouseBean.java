/*
 * Lombok-generated data holder for a house entry's string fields and its houseDetailList, which
 * reuses HouseBean's nested HouseDetailListDTO type instead of defining its own.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.Data;

@Data
public class CotenancyHouseBean {
    //地址
    private String housingEstate;
    //房源数量
    private String houseCount;
    //id
    private String id;

    //编号
    private String houseNumber;
    //产权
    private String housingQualification;
    //备案
    private String putOnRecord;
    //租客状态
    private String status;
    //租客状态
    private String statusName ;
    //记录
    private List<HouseBean.HouseInfoListDTO.HouseDetailListDTO> houseDetailList;

}
