/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which locates through
 * Tencent's servers and a device and cannot run here. The app asks it for no updates, so it
 * has none to stop.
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

    public void removeUpdates(TencentLocationListener listener) {
    }
}
