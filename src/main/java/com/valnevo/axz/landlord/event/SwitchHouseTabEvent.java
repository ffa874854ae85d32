/*
 * Lombok data holder carrying one house tab number, set through its all-fields constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SwitchHouseTabEvent {
    private int houseTab;
}
