package com.valnevo.axz.landlord.bean.vo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 收入明细Vo
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class InComeDetailVo {

    /** 计算出该差额明细的收支Id */
    private String id;

    /** 金额 */
    private String amount;

    /** 0:原始账单,1:月账单,2:退款账单 */
    private int billType;

    /** 客户账单Id */
    private String customerBillId;

    /** 收支, 0：支出,1：收入 */
    private int moneyFlow;

    /** 收支描述 */
    private String moneyFlowDesc;

    /** 操作时间, 款项增加的时间 */
    private String operationTime;

    /** 操作用户 */
    private String operationUserName;

    /** 收支方式, 0:转账,1:支付宝,2:微信,3:现金,4:断卡 */
    private int payWay;

    /** 收支方式描述 */
    private String payWayDesc;

    /** 收支项目 */
    private int project;

    /** 收支项目描述 */
    private String projectDesc;

    /** 0:来源,正数、1:去处，负数 */
    private int sourceOrDestination;

    /** 来源或去处描述 */
    private String sourceOrDestinationDesc;

    /** 客户名称|门店名称 */
    private String storeInfoName;

    /** 房源地址 */
    private String houseAddress;

    /** 往来单位(租客名) */
    private String tradingPartner;

    /** 0：加，1：减 */
    private int type;

    /** 备注 */
    private String description;

    /** 房源详情Id */
    private String houseInfoDetailId;
}
