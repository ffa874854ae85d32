/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which locates through
 * Tencent's servers and a device and cannot run here. There is no device to give a fix, so
 * a request is taken and no update follows.
 */
package com.tencent.map.geolocation;

import android.content.Context;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }
}
