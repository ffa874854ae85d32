/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
