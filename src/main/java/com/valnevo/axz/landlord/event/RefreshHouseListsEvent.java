/*
 * Carries one int type; the constructor argument replaces its zero initializer.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class RefreshHouseListsEvent {
    private int type = 0;
}
