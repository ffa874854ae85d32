/*
 * Carries one boolean isSuccess; Lombok names its accessors isSuccess() and setSuccess().
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class RefreshRoommatesEvent {
    private boolean isSuccess;
}
