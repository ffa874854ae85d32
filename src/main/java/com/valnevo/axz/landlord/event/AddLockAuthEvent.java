/*
 * Carries one int authorization type; the generated constructor always overwrites the zero
 * default.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 添加用户，选择授权方式
 */
@Data
@AllArgsConstructor
@Getter
public class AddLockAuthEvent {
  private int authType = 0;
}
