/*
 * Holds billing and invoice fields as one plain object, with Lombok generating getters, setters,
 * equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BillingInfoVo {

    //费用
    private String amount;
    private String strAmount;
    //类型
    private int billingType = 1;
    private String strBillingType;

    //id
    private String id;
    //开票详细内容
    private String invoiceContent;
    //邮箱
    private String invoiceEmail;
    private String invoiceNo;
    //收票人手机号
    private String invoicePhone;
    //开票状态
    private int invoiceStatus;
    //发票抬头类型
    private int invoiceTitieType;
    //发票抬头
    private String invoiceTitie;
    private String subjectUnicode;
    //发票下载地址
    private String invoiceUrl;
    //购买项目的id
    private String subscriptionOrderDetailId;
    //发票类型
    private int invoiceType;
}
