/*
 * Carries an int position, a house detail id and a boolean isRent, passed to the constructor in
 * that order.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class HouseDetailIsRentEvent {
    private int position;
    private String houseDetailId;
    private boolean isRent; // 是否被租
}
