/*
 * Stand-in for the lock vendor SDK's OpenLockRequest: a registered user opens the lock; the lock
 * keeps a record of it.
 */
package com.icintech.liblock.request;

public class OpenLockRequest extends BaseRequest {
    private byte openMode;
    private int openTime;

    public byte getOpenMode() {
        return openMode;
    }

    public void setOpenMode(byte openMode) {
        this.openMode = openMode;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }
}
