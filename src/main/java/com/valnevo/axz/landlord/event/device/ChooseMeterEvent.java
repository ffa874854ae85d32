/*
 * Pairs a meter id with its meter number, and the constructor takes the id first.
 */
package com.valnevo.axz.landlord.event.device;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ChooseMeterEvent {

    private String meterId;
    private String meterNo;

}
