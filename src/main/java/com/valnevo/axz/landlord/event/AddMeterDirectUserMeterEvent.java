/*
 * Carries a meter number and device model, passed in that order to the Lombok constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
@Getter
public class AddMeterDirectUserMeterEvent {
  private String meterNo;
  private String deviceModel;
}
