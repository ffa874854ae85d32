/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. Base of every search result.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
