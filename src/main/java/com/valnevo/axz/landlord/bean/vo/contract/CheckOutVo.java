/*
 * Flat check-out record covering the contract, the renter's identity, the house location and the
 * rent terms, with Lombok @Data accessors.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import lombok.Data;

@Data
public class CheckOutVo {

    private String id;
    /**
     * Each int code here has a matching Name string, and their setters are independent, so callers
     * must fill both.
     */
    private int type;
    private String typeName;
    private int checkOutContractType;
    private String code;
    private String rentName;
    private String phone;
    private int idType;
    private String idTypeName;
    private String idNo;

    private int houseType;
    private String apartmentInfoAddress;
    private String apartmentInfoName;
    private String housingEstate;
    private String houseAddress;
    private String name;

    private int rentType;
    private String rentTypeName;
    /**
     * Money amounts are strings here, so no arithmetic or rounding happens in this class.
     */
    private String price;
    private String deposit;
    private String otherDeposit;
    private int contractTerm;//合约时长
    private int payType; //付款方式
    private String contractTermName;
    /**
     * Both are stored as plain strings, and no date format is checked.
     */
    private String startTime;
    private String endTime;
    private String payTypeName;
}
