/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. Gets a search's answer, on the main thread.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable error);
}
