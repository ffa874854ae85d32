/*
 * Carries a bank account's balance and holder details; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.bank;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BalanceInfoVo {

    /**
     * Both amounts start at zero rather than null, so a fresh object reads as an empty balance.
     */
    BigDecimal allAmount = new BigDecimal(0);

    BigDecimal freezenAmount = new BigDecimal(0);

    private String id;

    private String name;

    private String cardNo;

    private String idCardNo;

    //开户银行
    private String subjectName;
}
