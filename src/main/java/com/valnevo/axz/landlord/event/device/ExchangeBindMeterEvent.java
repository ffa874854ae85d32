/*
 * Holds meter exchange data, and unlike BindMeterEvent its constructor order is roomType,
 * meterType, meterId, meterNo.
 */
package com.valnevo.axz.landlord.event.device;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ExchangeBindMeterEvent {

    private int roomType;
    private int meterType;
    private String meterId;
    private String meterNo;

}
