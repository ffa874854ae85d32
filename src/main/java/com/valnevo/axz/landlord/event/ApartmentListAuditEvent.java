/*
 * Carries one string id, set through the Lombok constructor and read via getId().
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 公寓以审核中内点击
 */
@Data
@AllArgsConstructor
@Getter
public class ApartmentListAuditEvent {
    private String id;
}
