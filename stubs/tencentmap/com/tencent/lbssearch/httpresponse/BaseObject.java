/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message = "query ok";
}
