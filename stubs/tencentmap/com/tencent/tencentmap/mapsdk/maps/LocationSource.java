/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. What feeds the map the user's location.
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
