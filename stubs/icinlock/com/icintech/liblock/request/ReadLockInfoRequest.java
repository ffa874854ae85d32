/*
 * Stand-in for the lock vendor SDK's ReadLockInfoRequest: reads the lock's signal and battery level.
 */
package com.icintech.liblock.request;

public class ReadLockInfoRequest extends BaseRequest {
}
