/*
 * A process-wide singleton whose listener, scan and connection state is shared by every caller, so
 * one screen's setLinkValue or closeGattLink affects any other screen using it. The expected order
 * is: setOnBlueToothInterface, then setLinkValue or setLockType, then openBlueTooth (or
 * startScanDevice when already on). Next comes connectBlt with a reported device, writeData once
 * connectSuccess arrives, and closeGattLink when done. Scan, GATT and timeout events all go
 * through post() to one main-looper Handler. hexStringToBytes and bytesToHexString convert between
 * raw bytes and the uppercase hex text the listener sees.
 */
package com.valnevo.axz.landlord.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valnevo.axz.landlord.AXZApplication;

import java.util.Locale;
import java.util.UUID;

/**
 * Bluetooth LE link to a lock: scans for it, connects, writes the server's command and hands the
 * lock's reply back. Every callback arrives on the main thread.
 * <p>
 * setLockType(LOCK_TYPE_SCAN_ALL) starts the add-lock mode, whose scan reports every device found. setLinkValue
 * (the lock's IMEI) starts the link mode, whose scan looks for the one device whose name holds
 * that value, stops there and reports it. Whichever was set last decides. When a scan ends with
 * nothing found, connectFail(1, ...) says so; the add-lock scan ends so at its timeout even when
 * it found devices, which its screens take as the end of the scan. Any other failure is
 * connectFail(2, ...).
 */
@SuppressLint("MissingPermission")
public class BlueToothUtils {

    /**
     * A scan runs at most this long (10 s) before scanTimeout stops it.
     */
    private static final long SCAN_TIMEOUT = 10_000L;
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor, written to turn
     * notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Any other lockType, including the 0 that setLinkValue sets, selects link mode.
     */
    public static final int LOCK_TYPE_SCAN_ALL = 3;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile BlueToothUtils instance;

    /**
     * Timeouts and every post() delivery run on the main thread, while GATT callbacks arrive on
     * another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One listener at a time; post() reads this field when its Runnable runs, so setting a new
     * listener redirects events already queued.
     */
    private onBlueToothInterface listener;
    /**
     * Matched case-insensitively as a substring of the device name.
     */
    private String linkValue;
    private int lockType;
    /**
     * True from a successful startScan until the next stop; stopScanDevice returns early when it
     * is false, so stopScan is not called twice.
     */
    private boolean scanning;
    /**
     * True while an enable() request is pending and stateReceiver is registered; it prevents a
     * second registration.
     */
    private boolean waitingForOn;
    /**
     * The current connection; callbacks compare against it to ignore connections that were already
     * replaced.
     */
    private BluetoothGatt gatt;
    /**
     * Set by service discovery and cleared on disconnect or close; writeData refuses to send while
     * it is null.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /** The phone's adapter, asked for at each use (the singleton outlives a switched adapter). */
    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static BlueToothUtils getInstance() {
        if (instance == null) {
            synchronized (BlueToothUtils.class) {
                if (instance == null) {
                    instance = new BlueToothUtils();
                }
            }
        }
        return instance;
    }

    public void setOnBlueToothInterface(onBlueToothInterface listener) {
        this.listener = listener;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
        // Resetting to 0 leaves add-lock mode until setLockType is called again.
        this.lockType = 0;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public boolean blueToothIsOpen() {
        return adapter() != null && adapter().isEnabled();
    }

    /**
     * Switches Bluetooth on when it is off, then starts the scan.
     */
    public void openBlueTooth() {
        if (adapter() == null) {
            fail(2, "设备不支持蓝牙");
            return;
        }
        // enable() only starts the switch-on, so the receiver is registered first and cannot miss
        // the state broadcast.
        if (!adapter().isEnabled() && !waitingForOn) {
            AXZApplication.getInstance().registerReceiver(stateReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // False means the request was refused: the receiver is dropped, and the
            // startScanDevice call below reports the adapter as off.
            waitingForOn = adapter().enable();
            if (!waitingForOn) {
                AXZApplication.getInstance().unregisterReceiver(stateReceiver);
            }
        }
        // Still waiting; stateReceiver starts the scan once the adapter settles.
        if (waitingForOn) {
            return;
        }
        startScanDevice();
    }

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Intermediate states are ignored, and STATE_OFF also ends the wait, so
            // startScanDevice then finds no scanner and reports code 2.
            if (waitingForOn && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                waitingForOn = false;
                AXZApplication.getInstance().unregisterReceiver(this);
                startScanDevice();
            }
        }
    };

    public void startScanDevice() {
        // getBluetoothLeScanner returns null while the adapter is off, which is the case reported
        // here.
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner == null) {
            fail(2, "蓝牙未开启");
            return;
        }
        // Stops any earlier scan and removes its timeout, so only one timeout is ever queued.
        stopScanDevice();
        try {
            scanner.startScan(scanCallback);
            scanning = true;
            handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
        } catch (SecurityException e) {
            fail(2, "未授权蓝牙");
        }
    }

    public void stopScanDevice() {
        handler.removeCallbacks(scanTimeout);
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private final Runnable scanTimeout = () -> {
        // Clears the scanning flag first, so a later startScanDevice starts from a clean state.
        stopScanDevice();
        fail(1, "未找到设备");
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The raw advertisement as uppercase hex, or empty when the result carries no record.
            String record = result.getScanRecord() == null ? "" : bytesToHexString(result.getScanRecord().getBytes());
            if (lockType == LOCK_TYPE_SCAN_ALL) {
                // Every advertisement is passed on, so the same device can be reported many times
                // during one scan.
                post(l -> l.addScanDevice(device, result.getRssi(), record));
                return;
            }
            String name = device.getName();
            // With linkValue "ab12", a device named "LOCK-AB12X" matches; devices without a name
            // are skipped.
            if (!TextUtils.isEmpty(linkValue) && name != null
                    && name.toUpperCase(Locale.ROOT).contains(linkValue.toUpperCase(Locale.ROOT))) {
                // Stopping first also cancels the timeout, so no code-1 failure follows a match;
                // here scanRecord carries linkValue instead of the record.
                stopScanDevice();
                post(l -> l.addScanDevice(device, result.getRssi(), linkValue));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scan has already ended, so only the flag and the timeout are reset, with no
            // stopScan call.
            scanning = false;
            handler.removeCallbacks(scanTimeout);
            fail(2, "蓝牙搜索失败");
        }
    };

    public void connectBlt(BluetoothDevice device) {
        stopScanDevice();
        // Drops any earlier link first; a callback it still sends no longer matches gatt.
        closeGatt();
        if (device == null) {
            fail(1, "未找到设备");
            return;
        }
        try {
            // autoConnect false makes a direct attempt; progress arrives in gattCallback.
            gatt = device.connectGatt(AXZApplication.getInstance(), false, gattCallback);
        } catch (SecurityException e) {
            fail(2, "未授权蓝牙");
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Nothing is reported yet; connectSuccess waits until a writable characteristic is
                // found.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeCharacteristic = null;
                g.close();
                // Only the current connection reports a failure; a disconnect from a closed or
                // replaced one stays silent.
                if (g == gatt) {
                    gatt = null;
                    fail(2, "连接断开");
                }
            }
        }

        /**
         * Takes the first service that has a writable characteristic and subscribes to its
         * notifying one, which carries the lock's replies.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            for (BluetoothGattService service : g.getServices()) {
                BluetoothGattCharacteristic write = null;
                BluetoothGattCharacteristic notify = null;
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    // In each service, the first writable and the first notifying characteristic
                    // are taken; a service with no writable one is skipped even if it notifies.
                    if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        write = c;
                    }
                    if (notify == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        notify = c;
                    }
                }
                if (write != null) {
                    writeCharacteristic = write;
                    if (notify != null) {
                        g.setCharacteristicNotification(notify, true);
                        BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            // Once the descriptor write is queued, onDescriptorWrite reports
                            // success; otherwise control falls through and reports success right
                            // away.
                            if (g.writeDescriptor(descriptor)) {
                                return;
                            }
                        }
                    }
                    post(l -> l.connectSuccess(BluetoothProfile.STATE_CONNECTED));
                    return;
                }
            }
            // Reached when no service has a writable characteristic, including when there are no
            // services.
            fail(2, "连接失败");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Only the write to the notification descriptor completes the connection.
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                post(l -> l.connectSuccess(BluetoothProfile.STATE_CONNECTED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Converted here on the callback thread, so the posted string is fixed before a later
            // notification can overwrite the value.
            String value = bytesToHexString(characteristic.getValue());
            post(l -> l.blueToothValue(value, 0));
        }
    };

    public void writeData(byte[] data) {
        // Both fields are set only after service discovery, so writing before connectSuccess fails
        // here.
        if (gatt == null || writeCharacteristic == null || data == null) {
            fail(2, "未连接设备");
            return;
        }
        writeCharacteristic.setValue(data);
        // False means the write was not queued; whether a queued write completes is never
        // reported.
        if (!gatt.writeCharacteristic(writeCharacteristic)) {
            fail(2, "发送失败");
        }
    }

    /**
     * Stops the scan and drops the link.
     */
    public void closeGattLink() {
        stopScanDevice();
        closeGatt();
        // Unregisters the receiver if a switch-on was pending, so no scan starts after the link is
        // closed.
        if (waitingForOn) {
            waitingForOn = false;
            AXZApplication.getInstance().unregisterReceiver(stateReceiver);
        }
    }

    private void closeGatt() {
        writeCharacteristic = null;
        if (gatt != null) {
            // gatt is cleared before disconnecting, so the resulting disconnect callback does not
            // report a failure.
            BluetoothGatt g = gatt;
            gatt = null;
            try {
                g.disconnect();
                g.close();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "0A1b" gives {0x0A, 0x1B}; null or empty gives null.
     */
    public byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }
        String hex = hexString.toUpperCase(Locale.ROOT);
        // An odd length drops the last character: "ABC" gives one byte; a non-hex pair makes
        // parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The cast wraps values above 127, so "FF" becomes -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X pads to two digits and prints a byte as unsigned: 0x0A gives "0A" and -1 gives
            // "FF".
            sb.append(String.format(Locale.ROOT, "%02X", b));
        }
        return sb.toString();
    }

    private void fail(int code, String msg) {
        // Failures travel the same main-thread route as every other event.
        post(l -> l.connectFail(code, msg));
    }

    private void post(Callback callback) {
        handler.post(() -> {
            // With no listener set when the Runnable runs, the event is dropped.
            if (listener != null) {
                callback.call(listener);
            }
        });
    }

    private interface Callback {
        void call(onBlueToothInterface listener);
    }

    public interface onBlueToothInterface {
        /**
         * scanRecord holds the advertisement hex in add-lock mode and the matched linkValue in
         * link mode.
         */
        void addScanDevice(android.bluetooth.BluetoothDevice device, int rssi, String scanRecord);

        void connectSuccess(int state);

        void connectFail(int state, String value);

        /**
         * Every call in this class passes 0 as type.
         */
        void blueToothValue(String value, int type);
    }
}
