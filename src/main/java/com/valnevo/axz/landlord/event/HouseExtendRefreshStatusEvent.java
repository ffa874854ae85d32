/*
 * Pairs two ints, status then type, in one Lombok data object with a public all-argument
 * constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class HouseExtendRefreshStatusEvent {
    private int status;
    private int type;
}
