/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which locates through
 * Tencent's servers and a device and cannot run here. A location fix as the SDK reports it.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getBearing();
}
