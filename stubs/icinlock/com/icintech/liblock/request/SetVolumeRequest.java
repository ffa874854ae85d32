/*
 * Stand-in for the lock vendor SDK's SetVolumeRequest: a registered user sets the lock's volume.
 */
package com.icintech.liblock.request;

public class SetVolumeRequest extends BaseRequest {
    private byte volumeFlag;

    public byte getVolumeFlag() {
        return volumeFlag;
    }

    public void setVolumeFlag(byte volumeFlag) {
        this.volumeFlag = volumeFlag;
    }
}
