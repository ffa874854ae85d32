/*
 * Carries rental terms as text only; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class GetSignRentBillListArg {
    private String signType;

    private String type;

    private String rentType;

    /**
     * Amounts and counts are Strings, so nothing here checks that they are numeric or in range.
     */
    private String price;

    private String deposit;

    private String contractTerm;

    private String payType;

    private String startTime;

    private String endTime;

    private String daysInAdvance;

    private String otherDeposit;
}
