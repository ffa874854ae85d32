/*
 * Data holder with Lombok-generated accessors; amounts, deposits and dates are kept as strings.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

//账单详情信息
@Data
public class ContractSignBillVo {
    private int isRentFree;

    private int billingCycle;

    private String rentStartTime;

    private String rentEndTime;

    private String rentPaymentDate;

    private String totalAmount;

    private String deposit;

    private String priceDescription;

    private String otherDeposit;

    /**
     * For this boolean, Lombok names the getter isChoose rather than getChoose.
     */
    private boolean choose;

}
