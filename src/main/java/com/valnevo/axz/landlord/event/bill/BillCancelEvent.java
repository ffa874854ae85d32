/*
 * Carries a single int type, which is passed to the only constructor.
 */
package com.valnevo.axz.landlord.event.bill;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BillCancelEvent {

    private int type;

}
