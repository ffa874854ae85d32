/*
 * Holds meter binding data, and the constructor takes roomType, meterId and meterType in field
 * order.
 */
package com.valnevo.axz.landlord.event.device;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BindMeterEvent {

    private int roomType;
    private String meterId;
    private int meterType;

}
