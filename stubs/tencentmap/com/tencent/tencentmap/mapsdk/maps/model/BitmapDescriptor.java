/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. A marker icon: here only the hue of a default pin.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** The colour the map draws the pin in. */
    public int color() {
        return android.graphics.Color.HSVToColor(new float[]{hue, 1f, 1f});
    }
}
