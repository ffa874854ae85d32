/*
 * Tags an event with an int type; each of four constructors fills type plus one payload: none, a
 * string value, a staff id and name, or an int num.
 */
package com.valnevo.axz.landlord.event;

import lombok.Data;
import lombok.Getter;

/**
 * 基类
 */
@Data
@Getter
public class BaseEvent {
    //类型
    private int type;
    //value
    private String value;
    /**
     * Fields that a constructor skips stay null or 0.
     */
    private String staffInfoId;
    private String staffInfoName;
    private int num;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
    public BaseEvent(int type, String staffInfoId, String staffInfoName) {
        this.type = type;
        this.staffInfoId = staffInfoId;
        this.staffInfoName = staffInfoName;
    }

    public BaseEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }
}
