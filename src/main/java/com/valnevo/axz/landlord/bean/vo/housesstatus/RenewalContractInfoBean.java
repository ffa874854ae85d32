/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the tenant, rent
 * and meter-price fields of a renewal contract. It does the same for the nested house detail that
 * the contract points to through signHouseDetailVo. Every field is a plain value, so the bean only
 * carries data and holds no logic.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;

/**
 * 功能描述 房客信息
 *
 */

@Data
public class RenewalContractInfoBean {

    private String id;
    private String rentName;
    private String phone;
    private int idType;
    private String idNo;
    private String address;
    private String frontOfIdCard;
    private String backOfIdCard;
    private String emergencyContact;
    private String emergencyContactPhone;
    private String price;
    private String originalDeposit;
    /**
     * Boxed so it stays null when unset, unless a setter assigns it; idType is a primitive and
     * defaults to 0 instead.
     */
    private Integer rentType;
    private String startTime;
    private String electricityMeterPriceId;
    private String waterMeterPriceId;
    private SignHouseDetailVoDTO signHouseDetailVo;


    /**
     * Static nested type, so it can be created without an outer RenewalContractInfoBean; Lombok
     * gives it its own accessors and equality.
     */
    @Data
    public static class SignHouseDetailVoDTO {

        private String id;
        private int type;
        private String apartmentInfoId;
        private String apartmentInfoAddress;
        private String apartmentInfoName;
        private String name;
        private String floor;
        private String housingEstate;
        private String address;
        private Object houseNumber;
        private String propertyRightCertificateNo;
        private String price;
        private int checkIn;


    }
}
