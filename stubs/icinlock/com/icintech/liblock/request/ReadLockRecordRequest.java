/*
 * Stand-in for the lock vendor SDK's ReadLockRecordRequest: reads the lock's open records, a batch at a time.
 */
package com.icintech.liblock.request;

public class ReadLockRecordRequest extends BaseRequest {
}
