/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
