/*
 * Carries the supplementary provisions text as one string through a Lombok-generated public
 * constructor and accessors.
 */
package com.valnevo.axz.landlord.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description: 补充条款
 */
@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class SupplementaryClauseEvent {
    private String supplementaryProvisions;
}
