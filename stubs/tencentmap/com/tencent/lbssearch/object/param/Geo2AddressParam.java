/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. Reverse geocoding: a point to its district.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;
    public boolean poi;
    public PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean poi) {
        this.poi = poi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    /** Which places near the point are wanted; the stand-in's answer lists none. */
    public static class PoiOptions {
        public int radius;
        public String categorys;
        public int policy;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setCategorys(String categorys) {
            this.categorys = categorys;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }
    }
}
