/*
 * Pairs an int type code with a string value, both set by the single explicit constructor.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class EventBusArg {

    private int type;

    private String value;

    public EventBusArg(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
