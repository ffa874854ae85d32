/*
 * Carries an emergency contact's name and phone, passed in that order to the Lombok constructor.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
@Getter
public class AddEmergencyPersonEvent {
  private String name;
  private String phone;
}
