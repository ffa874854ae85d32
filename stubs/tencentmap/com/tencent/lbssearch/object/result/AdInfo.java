/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only. The administrative area of a result.
 */
package com.tencent.lbssearch.object.result;

public class AdInfo {
    public String adcode;
    public String district;
}
