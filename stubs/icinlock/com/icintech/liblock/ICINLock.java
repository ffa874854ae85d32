/*
 * Stand-in for the lock vendor's Bluetooth SDK (com.icintech.liblock, a Kotlin library: the calls sit
 * on ICINLock.Companion), which no registry here serves and which needs a real lock. It answers as one
 * lock in reach would: connect succeeds while the phone's Bluetooth is on (the device's name is the
 * "ICIN_" broadcast name the address was derived from); the lock binds the first super admin that
 * registers a user and refuses other admins (code 7); a user registered with AddUserRequest gets an
 * auth code that its later requests must carry (else code 4); openings are recorded and read back in
 * batches, -1 once none are left; reset returns the lock to its factory state. Answers arrive on the
 * main thread, like the SDK's.
 */
package com.icintech.liblock;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;
import com.icintech.liblock.listener.BleConnectCallback;
import com.icintech.liblock.listener.ResponseCallback;
import com.icintech.liblock.request.AddUserRequest;
import com.icintech.liblock.request.BaseRequest;
import com.icintech.liblock.request.DeleteUserRequest;
import com.icintech.liblock.request.OpenLockRequest;
import com.icintech.liblock.request.ReadLockInfoRequest;
import com.icintech.liblock.request.ReadLockRecordRequest;
import com.icintech.liblock.request.ResetLockRequest;
import com.icintech.liblock.request.SetVolumeRequest;
import com.icintech.liblock.request.SetWifiRequest;
import com.icintech.liblock.request.SynchronizeTimeRequest;
import com.icintech.liblock.response.AddUserResponse;
import com.icintech.liblock.response.ReadLockInfoResponse;
import com.icintech.liblock.response.ReadLockRecordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ICINLock {
    public static final Companion Companion = new Companion();

    static final int OK = 0;
    static final int NO_MORE_RECORDS = -1;
    static final int USER_NOT_REGISTERED = 4;
    static final int PARAMETER_ERROR = 5;
    static final int NO_PERMISSION = 7;
    static final int UNKNOWN_ERROR = 255;
    static final int RECORDS_PER_BATCH = 10;

    /** What one lock holds. */
    static final class Lock {
        String superAdminId;
        final Map<String, String> authCodes = new HashMap<>();
        final List<ReadLockRecordResponse.LockRecordInfo> records = new ArrayList<>();
        int recordsRead;
        int power = 100;
        int nbSignal = 26;
        byte volume = 1;
        String wifiSsid;
        String wifiPassword;
        long clockOffsetMillis;
    }

    public static final class Companion {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Map<String, Lock> locks = new HashMap<>();
        private final Map<String, BleDevice> connected = new HashMap<>();
        private BleConnectCallback connectCallback;
        private ReadLockRecordRequest recordRequest;
        private ResponseCallback recordCallback;

        private Companion() {
        }

        public Companion getInstance() {
            return this;
        }

        public boolean isBluetoothEnable() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        }

        public void enableBluetooth() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.enable();
            }
        }

        /**
         * No scan or Bluetooth link happens in this stub. The device is built from the address
         * with a fixed signal of -60, and it counts as connected whenever Bluetooth is on and the
         * address is non-empty, unlike the SDK, which connects to a physical lock.
         */
        public void connect(String mac, BleConnectCallback callback) {
            connectCallback = callback;
            BleDevice device = new BleDevice(broadcastName(mac), mac, -60);
            boolean inReach = isBluetoothEnable() && !TextUtils.isEmpty(mac);
            if (inReach) {
                connected.put(mac, device);
            }
            main.post(() -> {
                if (inReach) {
                    callback.onConnectSuccess(device, null, 0);
                } else {
                    callback.onConnectFail(device, new BleException(UNKNOWN_ERROR, "Bluetooth is off or no lock address"));
                }
            });
        }

        /** The lock's broadcast name: "ICIN_" and the address bytes in reverse order. */
        private static String broadcastName(String mac) {
            String[] bytes = mac == null ? new String[0] : mac.split(":");
            StringBuilder name = new StringBuilder("ICIN_");
            for (int i = bytes.length - 1; i >= 0; i--) {
                name.append(bytes[i]);
            }
            return name.toString();
        }

        public boolean isConnected(String mac) {
            return connected.containsKey(mac);
        }

        public void disconnectAll() {
            for (BleDevice device : connected.values()) {
                main.post(() -> {
                    if (connectCallback != null) {
                        connectCallback.onDisConnected(true, device, null, 0);
                    }
                });
            }
            connected.clear();
        }

        public void releaseCallback() {
            connectCallback = null;
            recordCallback = null;
            recordRequest = null;
        }

        /** Forgets the keys the phone holds for the lock. */
        public void clearPrivateKey(String lockId) {
            Lock lock = locks.get(key(lockId));
            if (lock != null) {
                lock.authCodes.clear();
            }
        }

        /** Forgets the key the phone holds for one user of the lock. */
        public void clearPrivateKey(String lockId, String userId) {
            Lock lock = locks.get(key(lockId));
            if (lock != null) {
                lock.authCodes.remove(userId);
            }
        }

        /**
         * Requests never leave the phone in this stub: handle answers from the in-memory Lock kept
         * under the upper-cased lock id, unlike the SDK, which sends them to the lock over
         * Bluetooth.
         */
        public void send(BaseRequest request, ResponseCallback callback) {
            main.post(() -> handle(request, callback));
        }

        public void readNextLockRecord() {
            if (recordRequest != null && recordCallback != null) {
                send(recordRequest, recordCallback);
            }
        }

        private static String key(String lockId) {
            return lockId == null ? "" : lockId.toUpperCase(Locale.ROOT);
        }

        private boolean inReach(String lockId) {
            for (BleDevice device : connected.values()) {
                if (device.getName().equalsIgnoreCase(lockId)) {
                    return true;
                }
            }
            return false;
        }

        private void handle(BaseRequest request, ResponseCallback callback) {
            if (!inReach(request.getLockId())) {
                callback.onResponse(UNKNOWN_ERROR, null);
                return;
            }
            Lock lock = locks.get(key(request.getLockId()));
            if (lock == null) {
                lock = new Lock();
                locks.put(key(request.getLockId()), lock);
            }
            if (request instanceof AddUserRequest) {
                if (lock.superAdminId == null) {
                    lock.superAdminId = request.getSuperAdminId();
                } else if (!lock.superAdminId.equals(request.getSuperAdminId())) {
                    callback.onResponse(NO_PERMISSION, null);
                    return;
                }
                String authCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
                lock.authCodes.put(request.getUserId(), authCode);
                callback.onResponse(OK, new AddUserResponse(authCode));
            } else if (request instanceof ReadLockInfoRequest) {
                callback.onResponse(OK, new ReadLockInfoResponse(lock.nbSignal, lock.power));
            } else if (request instanceof DeleteUserRequest || request instanceof ResetLockRequest) {
                if (lock.superAdminId != null && !lock.superAdminId.equals(request.getSuperAdminId())) {
                    callback.onResponse(NO_PERMISSION, null);
                } else if (request instanceof ResetLockRequest) {
                    locks.remove(key(request.getLockId()));
                    callback.onResponse(OK, null);
                } else {
                    boolean removed = lock.authCodes.remove(((DeleteUserRequest) request).getDelUserId()) != null;
                    callback.onResponse(removed ? OK : USER_NOT_REGISTERED, null);
                }
            } else if (request.getAuthCode() == null || !request.getAuthCode().equals(lock.authCodes.get(request.getUserId()))) {
                callback.onResponse(USER_NOT_REGISTERED, null);
            } else if (request instanceof OpenLockRequest) {
                OpenLockRequest open = (OpenLockRequest) request;
                lock.records.add(new ReadLockRecordResponse.LockRecordInfo(open.getUserId(), open.getOpenMode() & 0xFF,
                        open.getOpenTime(), lock.power));
                callback.onResponse(OK, null);
            } else if (request instanceof ReadLockRecordRequest) {
                recordRequest = (ReadLockRecordRequest) request;
                recordCallback = callback;
                if (lock.recordsRead >= lock.records.size()) {
                    callback.onResponse(NO_MORE_RECORDS, null);
                    return;
                }
                int end = Math.min(lock.records.size(), lock.recordsRead + RECORDS_PER_BATCH);
                List<ReadLockRecordResponse.LockRecordInfo> batch = new ArrayList<>(lock.records.subList(lock.recordsRead, end));
                lock.recordsRead = end;
                callback.onResponse(OK, new ReadLockRecordResponse(batch));
            } else if (request instanceof SetVolumeRequest) {
                lock.volume = ((SetVolumeRequest) request).getVolumeFlag();
                callback.onResponse(OK, null);
            } else if (request instanceof SetWifiRequest) {
                SetWifiRequest wifi = (SetWifiRequest) request;
                if (TextUtils.isEmpty(wifi.getWifiSSID())) {
                    callback.onResponse(PARAMETER_ERROR, null);
                    return;
                }
                lock.wifiSsid = wifi.getWifiSSID();
                lock.wifiPassword = wifi.getWifiPWD();
                callback.onResponse(OK, null);
            } else if (request instanceof SynchronizeTimeRequest) {
                lock.clockOffsetMillis = ((SynchronizeTimeRequest) request).getNowTime() * 1000L - System.currentTimeMillis();
                callback.onResponse(OK, null);
            } else {
                callback.onResponse(PARAMETER_ERROR, null);
            }
        }
    }
}
