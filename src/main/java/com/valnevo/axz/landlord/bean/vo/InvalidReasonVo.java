package com.valnevo.axz.landlord.bean.vo;

import java.util.ArrayList;

import lombok.Data;

/**
 * @Description 合同详情里的作废原因的Vo
 */
@Data
public class InvalidReasonVo {
    /**
     * Dates and amounts in this class are plain strings, so nothing here checks their format or
     * numeric value. Unset fields stay null, and status reads 0.
     */
    private String actualEndTime;       //实际出租止日期
    private String checkOutNotes;       //退房备注
    private String checkOutReason;       //退房原因
    private String checkOutTime;       //退房/退约时间

    /**
     * @Description 扣款详细记录
     */
    private ArrayList<DeductionAmountVo> deductionAmountVoList;

    /**
     * @Description
     * id
     */
    private String id;

    /**
     * @Description
     * 支付方式
     */
    private String payWayName;

    /**
     * @Description
     * 支付金额
     */
    private String paymentAmount;

    /**
     * @Description
     * 支付时间
     */
    private String paymentTime;

    /**
     * @Description
     * 作废原因
     */
    private String reasonForFailure;

    /**
     * @Description
     *  退款押金
     */
    private String residualDeposit;

    /**
     * @Description
     *  退款其他押金
     */
    private String residualOtherDeposit;

    /**
     * @Description
     *  退款租金
     */
    private String residualRent;

    /**
     * @Description
     * 水费余额
     */
    private String residualWaterAmount;

    /**
     * @Description
     * 电费余额
     */
    private String residualElectricityAmount;

    /**
     * @Description
     * 扣款总额
     */
    private String totalDeductionAmount;

    /**
     * @Description
     * 剩余金额
     */
    private String totalResidualAmount;

    /**
     * @Description
     * 合同其他押金说明
     */
    private String otherDepositExplain;

    /**
     * @Description
     * 状态
     */
    private int status;

    @Data
    public static class DeductionAmountVo{
        private String amount;      //金额
        private String typeName;        //扣款类型名称
        /**
         * Reads 0 when never set.
         */
        private int type;      //扣款类型
    }
}
