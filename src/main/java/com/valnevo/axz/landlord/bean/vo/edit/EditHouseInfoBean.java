/*
 * Mutable data holder for one house's editable details and audit fields, plus a nested per-item
 * detail type collected in a list. It has no logic of its own: Lombok generates the accessors,
 * equals, hashCode and toString at compile time.
 */
package com.valnevo.axz.landlord.bean.vo.edit;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class EditHouseInfoBean {
    private String id;
    private String storeInfoId;
    private String houseTypeId;
    private String name;
    private String building;
    private String unit;
    private String floor;
    private String room;
    private String wifiNo;
    private String wifiPassword;
    private String areaId;
    private String housingEstate;
    private String address;
    /**
     * Coordinates are stored as text, so nothing here checks or converts them to numbers.
     */
    private String longitude;
    private String latitude;
    private String password;
    private int leasingMode;
    private String leasingModeName;
    private int houseNature;
    private String houseNatureName;
    private int editPower;
    private String auditFailureType;
    private String auditFailureReason;
    /**
     * Null unless assigned; equals and hashCode compare it element by element.
     */
    private List<CheckFailBean> auditFailureReasonList;
    private String auditTime;
    private String buildingPropertyRight;
    private String charterContract;
    private String code;
    private int hasLock;
    private String houseNumber;
    private String houseOwnerName;
    private String lockInfoId;
    private String otherCertificates;
    private String platformVerificationCoding;
    private String propertyRightCertificateNo;
    private int putOnRecord;
    private String rentEndTime;
    private String rentStartTime;
    private int status;
    private String statusName;
    private int type;
    /**
     * Holds the nested detail entries and stays null unless assigned, so callers must guard before
     * iterating.
     */
    private List<HouseInfoDetailVosDTO> houseInfoDetailVos;
    private String fullAddress;

    /**
     * Being static, it can be built on its own, without an outer instance.
     */
    @Data
    @ToString
    public static class HouseInfoDetailVosDTO {
        private String id;
        private String name;
        private String childHouseCode;
        private String area;
        /**
         * The only floating-point field, so equals compares it by the double's exact value.
         */
        private double price;
        private int checkIn;
        private int orientation;
        private String imageUrl;
        private int isRent;
        private int status;
        private String statusName;
        private int isOnline;
        private String isOnlineName;
        private int editPower;
    }
}
