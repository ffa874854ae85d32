/*
 * Carries a single int type through a Lombok-generated constructor and accessors.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description: 展示权限
 */
@AllArgsConstructor
@Data
public class ShowPermissionEvent {
    private  int type;
}
