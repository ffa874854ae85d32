/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which locates through
 * Tencent's servers and a device and cannot run here.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String description);
}
