/*
 * Lombok data holder carrying one fragment index, set through its all-fields constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SwitchDeviceListEvent {
    private int fragIndex;
}
