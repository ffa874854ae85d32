/*
 * Lessee contact details plus apartment and house location fields, with accessors generated by
 * Lombok @Data.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import lombok.Data;

@Data
public class AddCostBillVo {
    private String id;
    private String lesseeName;
    private String lesseePhone;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int type;
    private String apartmentInfoId;
    private String apartmentInfoName;
    private String apartmentInfoAddress;
    private String floor;
    private String name;
    private String housingEstate;
    private String houseAddress;
}
