/*
 * Bundles a device type, a menu type and a device id; the constructor takes them in that order.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeviceMenuEvent {
    private int deviceType;
    private int menuType;
    private String deviceId;
}
