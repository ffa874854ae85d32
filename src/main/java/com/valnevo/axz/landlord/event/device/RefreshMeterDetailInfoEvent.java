/*
 * Carries one meter type through the single-argument constructor.
 */
package com.valnevo.axz.landlord.event.device;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RefreshMeterDetailInfoEvent {

    private int meterType;

}
