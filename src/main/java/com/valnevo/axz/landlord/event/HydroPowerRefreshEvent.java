/*
 * Carries a single int type through a Lombok-generated public constructor, getter and setter.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class HydroPowerRefreshEvent {
    private int type;
}
