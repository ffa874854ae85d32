/*
 * Has no fields, so only its type carries meaning and all instances compare equal.
 */
package com.valnevo.axz.landlord.event.bank;

import lombok.Data;

@Data
public class PaymentAccountRefreshEvent {
}
