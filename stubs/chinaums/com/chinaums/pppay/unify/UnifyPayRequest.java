/*
 * Stand-in for chinaums' UnifyPayRequest: the channel ("01" WeChat, "02" Alipay) and the order data
 * the backend prepared.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
