/*
 * Carries one check-out request: reason, house and contract state, deposit settlement way, payment
 * time and amount, notes and itemised deductions; Lombok's @Data generates accessors, equals,
 * hashCode and toString for both classes.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ContractCheckOutArg {
    //退租申请id
    private String id;
    //退租申请时间
    private String checkOutTime;
    //退租原因，枚举值：租客提出解约/房东提出解约
    private String checkOutReason;
    //房屋状态，枚举值：正常/重新装修/无法正常使用
    private String houseStatus;
    //退租时合同状态。枚举值：已到期解约/未到期解约
    private String checkOutContractType;
    //租房押金结算类型 0 不收取
    //1 线下收取
    //2 线下退还
    //3 在线退还（创建退租结算单）
    private int payWay;
    //缴纳时间
    private String paymentTime;
    //缴纳金额
    private String paymentAmount;
    //特殊协议
    private String checkOutNotes;
    //其他扣款项，可以逐条进行计算
    private ArrayList<DeductionAmount> deductionAmountList;

    @Data
    public static class DeductionAmount {
        // name
        private String type;
        //   amount
        private String amount;

        /**
         * Declaring this constructor stops Lombok adding any other, so each deduction is created
         * with both values.
         */
        public DeductionAmount(String type, String amount) {
            this.type = type;
            this.amount = amount;
        }
    }


}
