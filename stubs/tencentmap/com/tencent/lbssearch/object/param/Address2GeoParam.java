/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only.
 */
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {
    public final String address;

    public Address2GeoParam(String address) {
        this.address = address == null ? "" : address;
    }
}
