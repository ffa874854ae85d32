/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
