/*
 * Carries one int leasing mode, passed to the Lombok constructor and read via getLeasingMode().
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 房源审核中的类型-不能进行编辑
 */
@Data
@AllArgsConstructor
@Getter
public class AuditNotEditEvent {
    private int leasingMode;
}
