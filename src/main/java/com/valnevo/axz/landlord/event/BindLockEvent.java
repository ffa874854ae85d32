/*
 * Carries a success flag and an int fragIndex; Lombok names the flag's accessors isSuccess() and
 * setSuccess().
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * 绑定门锁结果
 */
@Data
@AllArgsConstructor
@Getter
public class BindLockEvent {
  private boolean isSuccess;
  private int fragIndex;
}
