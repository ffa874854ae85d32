/*
 * Carries a single int leasing mode; its shape is the same as AuditNotEditEvent's.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 公寓审核中的单个房间不可以编辑
 */
@Data
@AllArgsConstructor
@Getter
public class AuditNotEditByApartmentEvent {
    private int leasingMode;
}
