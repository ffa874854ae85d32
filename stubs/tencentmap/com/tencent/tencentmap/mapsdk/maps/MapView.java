/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk), whose MapView needs its native
 * renderer (libtxmapengine), which cannot load here: called members only. A plain view holding one TencentMap; it draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.destroyed = true;
    }
}
