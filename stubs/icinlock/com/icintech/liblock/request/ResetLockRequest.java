/*
 * Stand-in for the lock vendor SDK's ResetLockRequest: returns the lock to its factory state (only its super admin may).
 */
package com.icintech.liblock.request;

public class ResetLockRequest extends BaseRequest {
}
