/*
 * Fieldless Lombok data class with no payload; only its type carries meaning.
 */
package com.valnevo.axz.landlord.event;

import lombok.Data;

@Data
public class StoreRefreshEvent {
}
