/*
 * Holds one page of lock authorization records as plain data: paging counters plus a list of
 * entries, with Lombok's @Data generating getters, setters, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.util.List;

import lombok.Data;

/**
 * 锁授权列表实体类
 */
@Data
public class LockAuthorizationInfoBean {
    /**
     * Paging counters are primitive ints, so any left unset read as 0 rather than null.
     */
    private int size;
    private int total;
    private int pages;
    private int lastPage;
    private int firstPage;
    /**
     * Stays null until set; no empty list is created by default.
     */
    private List<LockAuthorizationDto> list;

    /**
     * Static nested, so entries can be built without an outer page instance.
     */
    @Data
    public static class LockAuthorizationDto {
        private String id;
        private String contractDetailId;
        private String ids;
        private String tenantTypeName;
        /**
         * Numeric codes like type sit beside name Strings like typeName; nothing here derives one
         * from the other.
         */
        private int type;
        private String typeName;
        private String customerInfoId;
        private String lockInfoId;
        /**
         * Times are unparsed Strings; no format is checked.
         */
        private String startTime;
        private String endTime;
        private String purpose;
        private String name;
        private String phone;
        private String icCardNo;
        private String status;
        private String openType;
        /**
         * A list, unlike the single String status, with no link kept between them.
         */
        private List<String> statusName;
        private String communal;
        private String address;
        private String apartmentInfoId;
        private String apartmentName;
        private String batchId;
        private int count;
        private String createTime;
        private String createUserName;
        private int currentDay;
        private String currentDayName;
        private String cycleEndTime;
        private String cycleStartTime;
        private int cycleType;
        private String cycleTypeName;
        private String endTimePwd;
        private String fingerRaw;
        private String houseInfoCode;
        private String houseInfoDetailId;
        private String houseInfoId;
        private int houseLeasingMode;
        private String houseLeasingModeName;
        private int housetype;
        private String lockPawId;
        private String lockUserId;
        private String lockUserInfo;
        private String oldContractDetailId;
        private String openTypeName;
        private int operation;
        private String operationName;
        private String password;
        private String remark;
        private String startTimePwd;
        private String storeInfoId;
        private String thirdLockId;
    }
}
