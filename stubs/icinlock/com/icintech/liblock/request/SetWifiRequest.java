/*
 * Stand-in for the lock vendor SDK's SetWifiRequest: a registered user gives the lock the Wi-Fi
 * network to join.
 */
package com.icintech.liblock.request;

public class SetWifiRequest extends BaseRequest {
    private String wifiSSID;
    private String wifiPWD;

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiPWD() {
        return wifiPWD;
    }

    public void setWifiPWD(String wifiPWD) {
        this.wifiPWD = wifiPWD;
    }
}
