/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. A camera move.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
