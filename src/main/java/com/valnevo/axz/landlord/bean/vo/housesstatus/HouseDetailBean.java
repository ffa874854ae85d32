/*
 * Holds a house's details as plain data, with no logic of its own. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString for the outer bean and for each of its three
 * nested static classes. The outer bean refers to the nested types through a single HouseTypeVo, a
 * list of HouseInfoDetailVo rows and a list of AuditFailureReason entries. Unset int fields read
 * as 0, and unset String or List fields read as null.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.Data;

@Data
public class HouseDetailBean {


    /**
     * Nested under the outer bean's houseTypeVo field; its generated equals compares every field,
     * including the assortInfoIdList contents.
     */
    @Data
    public static class HouseTypeVo {
        private String id;
        private String name;
        private String landlordInfoId;
        private String houseType;
        private int roomCount;
        private int hallCount;
        private int houseCount;
        private int editPower;
        private String createTime;
        private String imageUrl;
        private String introduction;
        private List<String> assortInfoIdList;
    }

    /**
     * Entries for the outer auditFailureReasonList; an unset type reads as 0, not as absent.
     */
    @Data
    public static class AuditFailureReason {
        private int type;
        private String content;
        private String imageUrl;
    }

    @Data
    public static class HouseInfoDetailVo {
        private String id;
        private String houseInfoId;
        private String name;
        private String childHouseCode;
        private String area;
        /**
         * The double price and the String strPrice are separate fields, so setting one leaves the
         * other unchanged.
         */
        private double price;
        private String strPrice;
        private int checkIn;
        private int orientation;
        private String orientationName;
        private String imageUrl;
        private String statusName;
        private String isOnlineName;
        private int isRent;
        private int status;
        private int isOnline;
        private int hasLock;
        private int isFree;
        private String lockInfoId;
        private String freeTime;
        private String contractExpirationTime;
        private int editPower;
    }

    private String id;
    private String name;
    private int status;
    private String statusName;
    private String auditTime;
    private String code;
    private String platformVerificationCoding;
    private String auditFailureType;
    /**
     * These single-String audit fields sit beside auditFailureReasonList, and nothing here keeps
     * the two forms in step.
     */
    private String auditFailureReason;
    private List<AuditFailureReason> auditFailureReasonList;
    private String houseNumber;
    private int leasingMode;
    private String leasingModeName;
    private String wifiNo;
    private String wifiPassword;
    private int houseNature;
    private String houseNatureName;
    private String housingEstate;
    private String address;
    private String password;
    private String longitude;
    private String latitude;
    /**
     * A list that was never set is null, which callers must tell apart from an empty list.
     */
    private List<HouseInfoDetailVo> houseInfoDetailVos;
    private HouseTypeVo houseTypeVo;
    private String storeInfoId;
    private String propertyRightCertificateNo;
    private int type;
    private String apartmentInfoId;
    private String houseTypeId;
    private String building;
    private String unit;
    private String floor;
    private String room;
    private String areaId;
    private String houseOwnerName;
    private String rentStartTime;
    private String rentEndTime;
    private String buildingPropertyRight;
    private String charterContract;
    private String otherCertificates;
    private int hasLock;
    private int putOnRecord;
    private String lockInfoId;
    private int editPower;
    private String checkInAttention;

}
