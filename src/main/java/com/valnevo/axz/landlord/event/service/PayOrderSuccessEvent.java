/*
 * Holds one integer type code; Lombok generates its accessors, equality and toString.
 */
package com.valnevo.axz.landlord.event.service;

import lombok.Data;

@Data
public class PayOrderSuccessEvent {
    public PayOrderSuccessEvent(int type) {
        this.type = type;
    }

    private int type;
}
