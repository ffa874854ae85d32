/*
 * Holds the detail view of one house as plain data, with no logic of its own: the outer object
 * carries location, access, leasing, certificate and audit fields, and nests a list of sub-room
 * entries and a single house-type record. Lombok generates all accessors, equals, hashCode and
 * toString, so values are stored and returned exactly as set.
 */
package com.valnevo.axz.landlord.bean.vo;

import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;

import java.util.List;

import lombok.Data;

/**
 * Generated equals and hashCode cover every field, including the nested list and object, so two
 * views are equal only if their sub-rooms and house type are equal too.
 */
@Data
public class HouseInfoDetailVo {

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
        private String longitude;
        private String latitude;
        private String password;
        /**
         * Primitive int fields default to 0 when never set, so an unset value reads the same as a
         * real 0.
         */
        private int leasingMode;
        private String leasingModeName;
        private int houseNature;
        private String houseNatureName;
        private int editPower;//编辑权限
        private String auditFailureType;//审核未通过的失败类型
        private String auditFailureReason;//审核未通过的失败原因
        /**
         * Null until set; nothing here fills it from the single failure type and reason strings
         * above.
         */
        private List<CheckFailBean> auditFailureReasonList;//审核未通过的原因列表
        private String auditTime;//提交审核的时间
        private String buildingPropertyRight;
        private String charterContract;//租房合同
        private String code;
        private int hasLock;
        private String houseNumber;//楼房号
        private String houseOwnerName;//房产证人
        private String lockInfoId;
        private String otherCertificates;
        private String platformVerificationCoding;
        private String propertyRightCertificateNo;//产权证号
        private int putOnRecord;
        private String rentEndTime;
        private String rentStartTime;
        private int status;
        private String statusName;
        private int type;

        private List<HouseInfoDetailVosDTO> houseInfoDetailVos;
        private HouseTypeVo houseTypeVo;

        @Data
        public static class HouseInfoDetailVosDTO {

            private String id;
            private String name;
            private String childHouseCode;
            private String area;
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
        @Data
        public static class HouseTypeVo {

            private String id;
            private String name;
            private String landlordInfoId;
            private String houseType;
            private int roomCount;
            private int hallCount;
            private int houseCount;
            private String imageUrl;
            private String introduction;
            /**
             * The generated getter and setter pass the array reference through unchanged, so edits
             * made through it show up in this object.
             */
            private String[] assortInfoIdList;
            private String createTime;
            private int editPower;
        }
    }
