/*
 * Data holder for a contract's bills: a named group with a bill count and type, plus its per-bill
 * detail entries, with accessors generated by Lombok's @Data.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ContractBillVo {

    private String name;

    private int billCount;

    private int type;

    private ArrayList<FinancialDetailsVo> financialDetailsVos;

    @Data
    public static class FinancialDetailsVo{

        private String id;

        private int type;

        private int status;

        private String statusName;

        private int groupingStatus;

        private String name;

        private String overdueDate;

        /**
         * Amounts and times here are plain strings, so any arithmetic or date comparison needs
         * parsing first.
         */
        private String totalAmount;

        private String expireTime;

        private String rentStartTime;

        private String rentEndTime;

        private String payTime;
    }

}
