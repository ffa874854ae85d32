/*
 * Stand-in for the lock vendor SDK's BleDevice (com.icintech.fastble), which no registry here serves:
 * a Bluetooth lock in reach (found by a scan, or the one the stand-in SDK connects to), by
 * broadcast name, address and signal.
 */
package com.icintech.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final String name;
    private final String mac;
    private final int rssi;

    public BleDevice(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    /** A device Android's own scan found. */
    public BleDevice(BluetoothDevice device, int rssi) {
        this(device.getName(), device.getAddress(), rssi);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }
}
