/*
 * Stand-in for the Tencent location SDK's request settings (com.tencent.map.geolocation). The
 * app asks for updates with the default settings, so it holds none.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
