/*
 * Carries a success flag and a fragment index; the all-fields constructor always replaces the
 * false default below.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateBindLockEvent {

    private boolean isSuccess = false;
    private int fragIndex;
}
