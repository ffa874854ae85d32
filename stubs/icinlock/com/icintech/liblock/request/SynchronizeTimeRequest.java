/*
 * Stand-in for the lock vendor SDK's SynchronizeTimeRequest: a registered user sets the lock's clock
 * (epoch seconds).
 */
package com.icintech.liblock.request;

public class SynchronizeTimeRequest extends BaseRequest {
    private int nowTime;

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }
}
