/*
 * Fieldless marker event, so @Data's equals treats any two instances as equal.
 */
package com.valnevo.axz.landlord.event;

import lombok.Data;
import lombok.Getter;

@Data
@Getter
public class BillingInfoEvent {
}
