/*
 * Holds one row of a rent bill list as strings and int codes; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.bill;

import lombok.Data;

@Data
public class BillRentListVo {

    private String capitalFlowsDesc;

    private String checkOutDesc;

    private String checkOutTime;

    private  String startStopDate;

    private String code;

    private String createTime;

    private String houseAddress;

    private String houseName;

    private int houseType;

    private String housingEstate;

    private String id;

    private int leasingMode;

    private String leasingModeDesc;

    private String name;

    /**
     * payWay and payWayDesc, like leasingMode and leasingModeDesc, are separate fields with no
     * link kept between them here.
     */
    private int payWay;

    private String payWayDesc;

    private String phone;

    /**
     * Kept as text, not BigDecimal, so this class does no arithmetic on the amount.
     */
    private String totalAmount;

    private int refundType;


}
