/*
 * Tags a rent-record event with an int type plus either an int num or a string value; the one not
 * set stays 0 or null.
 */
package com.valnevo.axz.landlord.event;

import lombok.Data;
import lombok.Getter;

/**
 * 收租记录
 */
@Data
@Getter
public class BillRentEvent {
    private int type;
    private int num;
    private String value;

    public BillRentEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public BillRentEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
