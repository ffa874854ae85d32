/*
 * Stand-in part of the lock vendor SDK (com.icintech.liblock): what a lock answers to a request.
 */
package com.icintech.liblock.response;

public class BaseResponse {
}
