/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only. A pin on the map until removed.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final LatLng position;
    private final List<Marker> onMap;

    public Marker(LatLng position, List<Marker> onMap) {
        this.position = position;
        this.onMap = onMap;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        onMap.remove(this);
    }
}
