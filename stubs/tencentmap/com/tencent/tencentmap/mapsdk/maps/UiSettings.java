/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only. Gesture and compass switches, kept.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    boolean tilt = true;
    boolean rotate = true;
    boolean compass;

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
