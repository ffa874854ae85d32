/*
 * Holds a meter type and a meter id, which the constructor takes in that order.
 */
package com.valnevo.axz.landlord.event.device;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UnbindMeterEvent {

    private int meterType;
    private String meterId;

}
