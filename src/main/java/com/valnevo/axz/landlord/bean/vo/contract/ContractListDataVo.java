/*
 * Holds one row of a landlord's contract list, with Lombok generating getters, setters, equals,
 * hashCode and toString from the fields. Nearly every field is a ready-to-show string, such as
 * dates, descriptions and the price, so callers display them without formatting. Only status and
 * isCheckOut are ints.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 签约-合同返回参数
 */
@ToString
@Data
@EqualsAndHashCode
public class ContractListDataVo {
    /**
     * 退租时间
     */
    private String actualEndTime;

    /**
     * 房源地址
     */
    private String houseAddress;
    /**
     * id
     */
    private String id;

    /**
     * 是否逾期
     */
    private String isOverdueDesc;
    /**
     * 标签
     */
    private String labelDesc;
    /**
     * 租赁类型
     */
    private String leasingModeDesc;
    /**
     * 甲方签署状态
     */
    private String partaSignStatus;
    /**
     * 乙方签署状态
     */
    private String partbSignStatus;
    /**
     * 付款方式
     */
    private String payTypeDesc;
    /**
     * 电话
     */
    private String phone;
    /**
     * 租金
     */
    private String price;
    /**
     * 租客姓名
     */
    private String rentName;
    /**
     * 租赁类型
     */
    private String rentTypeDesc;
    /**
     * 签约类型
     */
    private String signTypeDesc;
    /**
     * 合同起止日期
     */
    private String startStopDate;
    /**
     * 合同状态
     */
    private int status;
    /**
     * 合同类型
     */
    private String typeDesc;

    /**
     * As a primitive int it reads 0 whenever it is never set. Like every field, it takes part in
     * the generated equals and hashCode.
     */
    private int isCheckOut;

}
