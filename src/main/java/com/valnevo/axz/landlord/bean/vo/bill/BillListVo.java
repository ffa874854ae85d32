/*
 * Holds one row of a bill list, mostly as display-ready strings; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.bill;

import lombok.Data;

@Data
public class BillListVo {

    private String expireTime;

    private String feeTypeDesc;

    private String houseAddress;

    private String id;

    private String isOverdueDesc;

    /**
     * Each int code here has a matching Desc string, and nothing in this class derives one from
     * the other, so both must be set.
     */
    private int leasingMode;

    private String leasingModeDesc;

    private String name;

    private String startStopDate;

    private int status;

    private String statusDesc;

    private String totalAmount;

    private int type;

    private String typeDesc;

    private String billingCycle;


}
