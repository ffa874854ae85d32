/*
 * Plain data holder for a house's apartment, location, certificate number, rent and meter-price
 * ids; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

@Data
public class SignHouseDetailBean {
    private int type;
    private String apartmentInfoId;
    private String apartmentInfoName;
    private String apartmentInfoAddress;
    private String name;
    private String floor;
    private String housingEstate;
    private String address;
    //证书编号
    private String propertyRightCertificateNo;
    /**月租金 */
    private String price;
    private int checkIn;
    /**电表id */
    private String electricityMeterPriceId;
    /**水表id */
    private String waterMeterPriceId;
}
