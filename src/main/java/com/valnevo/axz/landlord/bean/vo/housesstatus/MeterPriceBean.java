/*
 * Plain data holder for a meter price entry; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString, and there is no other logic.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

@Data
public class MeterPriceBean {

    private String id;
    private String typeDesc;
    private String priceDesc;
    private String remark;
    private String createUserName;
    private String createUserTime;

    /**
     * Stored as a raw int beside the typeDesc text.
     */
    private int type;
    private String operateAreaPricingId;
    private String landlordInfoId;
    private String price;
    private int isDetault;

}
