/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. A keyword search for places, within a
 * circle (Nearby) or a named region (Region), one page at a time.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public final String keyword;
    public final Nearby nearby;
    public final Region region;
    public boolean orderByDistance;
    public String filter;
    public int pageSize = 10;
    public int pageIndex = 1;

    public SearchParam(String keyword, Nearby nearby) {
        this.keyword = keyword;
        this.nearby = nearby;
        this.region = null;
    }

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.nearby = null;
        this.region = region;
    }

    public SearchParam orderby(boolean byDistance) {
        orderByDistance = byDistance;
        return this;
    }

    public SearchParam filter(String filter) {
        this.filter = filter;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public static class Nearby {
        public LatLng point;
        public int radius = 1000;
        public boolean autoExtend = true;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }

    public static class Region {
        public final String name;
        public boolean autoExtend = true;

        public Region(String name) {
            this.name = name;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
