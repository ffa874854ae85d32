/*
 * Carries one int deviceType through a Lombok-generated public constructor and accessors.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description: 刷新设备列表
 */
@AllArgsConstructor
@Data
public class RefreshDeviceListEvent {
    private int deviceType;
}
