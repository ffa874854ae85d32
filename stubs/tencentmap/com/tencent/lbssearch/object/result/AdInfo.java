/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. The district a point lies in.
 */
package com.tencent.lbssearch.object.result;

public class AdInfo {
    public String adcode;
    public String district;
}
