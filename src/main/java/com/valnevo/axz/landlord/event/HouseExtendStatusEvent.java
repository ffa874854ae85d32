/*
 * Holds three ints, status, type and num; the generated constructor takes them in exactly this
 * order.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class HouseExtendStatusEvent {
    private int status;
    private int type;
    private int num;
}
