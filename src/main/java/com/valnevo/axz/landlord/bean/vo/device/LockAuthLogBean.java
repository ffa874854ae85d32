/*
 * Holds one paged result of lock authorization log entries as a Lombok data bean. The outer class
 * carries the paging figures and a list of nested entry objects. Each entry is a flat record of
 * string and int values with no logic of its own.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every private field, so
 * callers reach these values only through accessors.
 */
@Data
public class LockAuthLogBean {
    

    private int firstPage;

    private int lastPage;

    /**
     * Entries of the current page; this stays null until set, while the int counters default to
     * zero.
     */
    private List<ListDTO> list;

    private int pages;

    private int size;

    private int total;

    /**
     * Static nested, so it can be created without an outer instance, and Lombok gives it the same
     * generated accessors.
     */
    @Data
    public static class ListDTO {

        private String address;
        private String apartmentInfoId;
        private String apartmentName;
        private String batchId;
        private String contractDetailId;
        private int count;
        private String createTime;
        private String createUserName;
        private String customerInfoId;
        private String endTime;
        private String fingerRaw;
        private String houseInfoCode;
        private String houseInfoDetailId;
        private String houseInfoId;
        private int houseLeasingMode;
        private String houseLeasingModeName;
        private int housetype;
        private String icCardNo;
        private String id;
        private String lockInfoId;
        private String lockPawId;
        private String lockUserId;
        private String lockUserInfo;
        private String name;
        private String oldContractDetailId;
        private int openType;
        private String openTypeName;
        private String password;
        private String phone;
        private String purpose;
        private String startTime;
        private int status;
        private String statusName;
        private String storeInfoId;
        private String tenantType;
        private String tenantTypeName;
        private String thirdLockId;
        private int type;
        private String typeName;

    }
}
