/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
