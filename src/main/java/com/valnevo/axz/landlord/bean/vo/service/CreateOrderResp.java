/*
 * Holds the data returned when an order is created, with every field kept as a String, and
 * Lombok's @Data generating getters, setters, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.service;

import lombok.Data;

/**
 * <p>类功能描述：创建订单返回信息</p>
 * <br>
 */
@Data
public class CreateOrderResp {

    /**
     * The explicit no-argument constructor lets the object be created empty and filled afterwards
     * through the generated setters.
     */
    public CreateOrderResp(){
    }
    private String errCode;

    private String errMsg;

    private String msgId;

    private String srcReserve;

    private String responseTimestamp;

    private String merName;

    private String merOrderId;

    private String mid;

    private String tid;

    private String seqId;

    private String settleRefId;

    private String status;

    private String totalAmount;

    private String targetOrderId;

    private String targetSys;

    private String targetStatus;

    private String jsPayRequest;

    private String appPayRequest;

    private String prepayId;

    private String qrCode ;

    private String targetMid;

    private String yxlmAmount;

    private String redirectUrl;

    private String miniPayRequest;

}
