/*
 * Plain data holder for one meter price entry, with Lombok generating its accessors, equality and
 * string form.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MeterPriceBean {

    private String createUserName;
    private String createUserTime;
    private String id;
    private int  isDetault;
    private String landlordInfoId;
    private String operateAreaPricingId;
    private double price;
    private String priceDesc;
    private String remark;
    private int type;
    private String typeDesc;
}
