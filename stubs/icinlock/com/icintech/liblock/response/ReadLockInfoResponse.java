/*
 * Stand-in for the lock vendor SDK's ReadLockInfoResponse: the lock's NB signal and battery level.
 */
package com.icintech.liblock.response;

public class ReadLockInfoResponse extends BaseResponse {
    private final int nbSignal;
    private final int power;

    public ReadLockInfoResponse(int nbSignal, int power) {
        this.nbSignal = nbSignal;
        this.power = power;
    }

    public int getNbSignal() {
        return nbSignal;
    }

    public int getPower() {
        return power;
    }
}
