/*
 * Stand-in part of the lock vendor SDK (com.icintech.liblock): the lock's answer to one request,
 * code 0 for success (else the lock's error code, -1 when there are no more records) and the
 * response, if the request has one.
 */
package com.icintech.liblock.listener;

import com.icintech.liblock.response.BaseResponse;

public interface ResponseCallback {
    void onResponse(int code, BaseResponse response);
}
