/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. Geocoding: a place name to a point.
 */
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {
    public final String address;

    public Address2GeoParam(String address) {
        this.address = address;
    }
}
