/*
 * Wraps one integer type code as a Lombok data object with generated accessors, equality and
 * toString.
 */
package com.valnevo.axz.landlord.event.makenote;

import lombok.Data;

@Data
public class HouseTypeEvent {

    public HouseTypeEvent(int type) {
        this.type = type;
    }

    private int type = 0;
}
