/*
 * A plain data holder for a rental contract request. It covers the tenant's identity and contacts,
 * the resident list, rent, deposit and term, the contract dates, meter readings and utility
 * prices, extra fees, rent-free terms, and how the handover list and receipt are produced.
 */
package com.valnevo.axz.landlord.bean.arg;

import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and, because no field is final, a
 * no-argument constructor, so the initializers below still run: handoverListType and receiptType
 * start at 1, every other int at 0 and every reference at null.
 */
@Data
public class SignResetContractArg {

    /**
     * Carries no description of its own and is kept separate from houseInfoDetailId, which
     * identifies the property.
     */
    private String id;

    /**
     * 房源id
     */
    private String houseInfoDetailId;

    /**
     * 签约方类型
     */
    private int type;

    /**
     * 租客姓名或企业名称
     */
    private String rentName;

    /**
     * 租客手机号
     */
    private String phone;

    /**
     * 租客证件类型
     */
    private int idType;

    /**
     * 租客证件号
     */
    private String idNo;

    /**
     * 地址
     */
    private String address;

    /**
     * 身份证正面
     */
    private String frontOfIdCard;

    /**
     * 身份证反面
     */
    private String backOfIdCard;

    /**
     * 紧急联系人
     */
    private String emergencyContact;

    /**
     * 紧急联系人电话
     */
    private String emergencyContactPhone;

    /**
     * 居住人名单
     */
    private List<LivingPersonBean> residentList;

    /**
     * 租赁类型
     */
    private int rentType;

    /**
     * 房产证号码
     */
    private String propertyRightCertificateNo;

    /**
     * 租金
     */
    private String price;

    /**
     * 押金
     */
    private String deposit;

    /**
     * 合同期限
     */
    private int contractTerm;

    /**
     * 付款类型
     */
    private int payType;

    /**
     * 合同开始时间
     */
    private String startTime;

    /**
     * 合同结束时间
     */
    private String endTime;

    /**
     * 提前多少天提醒到期
     */
    private int daysInAdvance;

    /**
     * 当前电表读数
     */
    private int electricityMeterReading;

    /**
     * 当前水表读数
     */
    private int waterMeterReading;

    /**
     * 当前燃气表读数
     */
    private int gasMeterReading;

    /**
     * 电表价格id
     */
    private String electricityMeterPriceId;

    /**
     * 水表价格id
     */
    private String waterMeterPriceId;

    /**
     * 合同补充条款
     */
    private String supplementaryProvisions;

    /**
     * 电表新的价格
     */
    private String electricityPrice;

    /**
     * 水表新的价格
     */
    private String waterPrice;

    /**
     * 燃气表新的价格
     */
    private String gasPrice;

    /**
     * 其他费用
     */
    private String otherDeposit;

    /**
     * 其他费用说明
     */
    private String otherDepositExplain;

    /**
     * 是否有免租期
     */
    private int isRentFree;

    /**
     * 免租期时长
     */
    private int rentFreePeriod;

    /**
     * 备注
     */
    private String notes;

    /**
     * 交接清单生成方式
     */
    private int handoverListType = 1;

    /**
     * 交接清单地址
     */
    private String handoverListUrl;

    /**
     * 收条生成方式
     */
    private int receiptType = 1;

    /**
     * 收条地址
     */
    private String receiptUrl;

    /**
     * Plain string with no description; like the other reference fields it stays null until set.
     */
    private String code;

    /**
     * Separate from handoverListUrl and receiptUrl, and null until assigned.
     */
    private String signUrl;
}
