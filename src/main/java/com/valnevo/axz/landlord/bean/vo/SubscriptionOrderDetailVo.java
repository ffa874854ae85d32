package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * 订阅订单详情
 *
 */

@Data
public class SubscriptionOrderDetailVo {

    /**
     * 主键id
     */
    private String id;

    /**
     * 所属区域定价id
     */
    private String operateAreaPricingId;

    /**
     * 所属房东id
     */
    private String landlordInfoId;

    /**
     * 订阅订单id
     */
    private String subscriptionOrderId;

    /**
     * 订阅编号
     */
    private String subCode;

    /**
     * 平台流水号
     */
    private String tradeNo;

    /**
     * 订阅类型
     */
    private int type;

    /**
     * 订单类型名称
     */
    private String strType;

    /**
     * 业务类型
     */
    private int serviceType;

    /**
     * 订阅金额
     */
    private double amount;

    /**
     * 转换后的订阅金额
     */
    private String strAmount;

    /**
     * 单价
     */
    private String price;

    /**
     * 转换后的订单单价
     */
    private String strPrice;

    /**
     * 计费方式
     */
    private int billingType;

    /**
     * 数量
     */
    private int count;

    /**
     * 订阅折扣
     */
    private int discount;

    /**
     * 订阅创建时间
     */
    private String createTime;

    /**
     * 订阅创建人
     */
    private String createUserName;

    /**
     * 订阅订单说明
     */
    private String description;

    /**
     * 订阅时长
     */
    private String duration;

    /**
     * 订阅结束时间
     */
    private String endTime;

    /**
     * 发票内容
     */
    private String invoiceContent;

    /**
     * 发票接收邮箱
     */
    private String invoiceEmail;

    /**
     * 发票编号
     */
    private String invoiceNo;

    /**
     * 发票接收手机号
     */
    private String invoicePhone;

    /**
     * 发票状态
     */
    private int invoiceStatus;

    /**
     * 转换后的发票状态
     */
    private String strInvoiceStatus;

    /**
     * 发票类型
     */
    private int invoiceType;

    /**
     * 发票地址
     */
    private String invoiceUrl;

    /**
     * 支付凭证
     */
    private String payReceipt;

    /**
     * 支付备注
     */
    private String payRemark;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 订阅开始时间
     */
    private String startTime;

    /**
     * 支付方式
     */
    private int payWay;

    /**
     * 转换后的支付方式
     */
    private String strPayWay;

    /**
     * 订阅订单状态
     */
    private int status;

    /**
     * 转换后的订阅订单状态
     */
    private String strStatus;

    /**
     * 合同地址
     */
    private String contractUrl;

    /**
     * 合同申请人
     */
    private String contractApplicant;

    /**
     * 合同申请时间
     */
    private String contractTime;
}
