/*
 * Data holder for a contract check-out: the contract's price and deposits, the leftover deposit,
 * other deposit and rent with their explanations, and per-meter leftover balances, with accessors
 * generated by Lombok's @Data.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Data;

@Data
public class ContractCheckOutVo {

    private String id;

    /**
     * Money fields start at zero, not null, so callers can add to them without a null check.
     */
    private BigDecimal price = new BigDecimal(0);

    private BigDecimal deposit = new BigDecimal(0);

    private BigDecimal otherDeposit = new BigDecimal(0);

    private int checkOutContractType;

    private String checkOutTime;

    private BigDecimal residualDeposit = new BigDecimal(0);

    private String residualDepositExplain;

    private BigDecimal residualOtherDeposit = new BigDecimal(0);

    private String residualOtherDepositExplain;

    private BigDecimal residualRent = new BigDecimal(0);

    /**
     * Unlike the money fields, the lists stay null until set.
     */
    private ArrayList<String> residualRentExplainList;

    private ArrayList<MeterBalanceVo> meterBalanceList;


    @Data
    public static class MeterBalanceVo{
        private String id;
        private String reading;
        private String lastTelletTime;
        private BigDecimal residualAmount = new BigDecimal(0);
        private String residualAmountExplain;
        private String meterNo;
        private String jdqzt;
        private int type;
    }

}
