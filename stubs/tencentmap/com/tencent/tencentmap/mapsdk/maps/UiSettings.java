/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. The gesture settings are kept; the
 * stand-in pans on a drag only, it never tilts or rotates.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    boolean tiltGestures = true;
    boolean rotateGestures = true;
    boolean compass;

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
