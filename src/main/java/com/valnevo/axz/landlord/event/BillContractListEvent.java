/*
 * Carries one string value, set by the Lombok constructor and read via getValue().
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 合同列表
 */
@Data
@AllArgsConstructor
@Getter
public class BillContractListEvent {
    private String value;
}
