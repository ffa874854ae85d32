/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only. A keyword search around a point (Nearby) or in a named region (Region), by page.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public final String keyword;
    public final Boundary boundary;
    public int pageIndex = 1;
    public int pageSize = 10;
    boolean orderby;
    String filter;

    public SearchParam(String keyword, Boundary boundary) {
        this.keyword = keyword == null ? "" : keyword;
        this.boundary = boundary;
    }

    public SearchParam orderby(boolean byDistance) {
        orderby = byDistance;
        return this;
    }

    public SearchParam pageSize(int size) {
        pageSize = size;
        return this;
    }

    public SearchParam pageIndex(int index) {
        pageIndex = index;
        return this;
    }

    public SearchParam filter(String filter) {
        this.filter = filter;
        return this;
    }

    /** Where a search looks: its centre point (null for a region) and the name it goes by. */
    public interface Boundary {
        LatLng center();

        String name();
    }

    public static class Nearby implements Boundary {
        LatLng point;
        int radius;
        boolean autoExtend;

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

        public LatLng center() {
            return point;
        }

        public String name() {
            return "";
        }
    }

    public static class Region implements Boundary {
        final String city;
        boolean autoExtend;

        public Region(String city) {
            this.city = city == null ? "" : city;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        public LatLng center() {
            return null;
        }

        public String name() {
            return city;
        }
    }
}
