/*
 * Plain data holder whose getters, setters, equals, hashCode and toString come from Lombok's
 * @Data; it groups store and lock ids, open types, time ranges, contact, card, password and cycle
 * settings.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

@Data
public class AddTemporaryAuthArg {
    private  int type;
    private String storeInfoId;
    /**
     * 锁id 列表
     */
    private List<String> lockInfoIdList;
    private List<String> openTypeList;
    /**
     * Times are held as plain strings, so this class neither parses nor checks their format.
     */
    private String startTime;
    private String endTime;
    private String name;
    private String phone;
    private String icCardNo;
    private  String purpose;
    private int operation;
    private  String startTimePwd;
    private String endTimePwd;
    /**
     * 周期的类型
     */
    private  int cycleType;
    private int currentDay;
    private  String cycleStartTime;
    private  String cycleEndTime;
    private int pwdType;
    /**
     * 周期数量
     */
    private int count;
    private String password;

}
