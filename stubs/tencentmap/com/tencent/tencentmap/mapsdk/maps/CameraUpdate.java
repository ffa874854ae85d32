/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only. A camera move to a position.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
