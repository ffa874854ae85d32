/*
 * Stand-in for the lock vendor SDK's BleConnectCallback (com.icintech.liblock): how a connection
 * to a lock went. The stand-in has no GATT link, so gatt is null.
 */
package com.icintech.liblock.listener;

import android.bluetooth.BluetoothGatt;

import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;

public interface BleConnectCallback {
    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
