/*
 * Groups tenant, rent, meter and attachment fields for a contract request into one mutable bean;
 * Lombok generates its accessors, equals, hashCode and toString, so it holds no logic.
 */
package com.valnevo.axz.landlord.bean.arg;

import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SignContractArg {
    private String id;
    private String houseInfoDetailId;
    /**
     * Int fields such as this one default to 0 when unset, so an unset value reads the same as an
     * explicit 0.
     */
    private int type;
    private String rentName;
    private String phone;
    private int idType;
    private String idNo;
    private String address;
    private String frontOfIdCard;
    private String backOfIdCard;
    private String emergencyContact;
    private String emergencyContactPhone;
    /**
     * Starts as null because it has no initializer.
     */
    private List<LivingPersonBean> residentList;
    private int rentType;
    private String propertyRightCertificateNo;
    /**
     * Money amounts are kept as text, so any parsing or rounding happens wherever they are read.
     */
    private String price;
    private String deposit;
    private int contractTerm;
    private int payType;
    private String startTime ;
    private String endTime;
    private int daysInAdvance ;
    /**
     * Meter readings are whole numbers, so fractional readings cannot be stored.
     */
    private int electricityMeterReading;
    private int waterMeterReading;
    private int gasMeterReading;
    private String electricityMeterPriceId;
    private String waterMeterPriceId;
    private String supplementaryProvisions;
    private String electricityPrice;
    private String waterPrice;
    private String gasPrice;
    private String otherDeposit;
    private String otherDepositExplain;
    private int isRentFree;
    private int rentFreePeriod;
    private String notes;
    private int handoverListType;
    private String handoverListUrl;
    private int receiptType;
    private String receiptUrl;
    private String code;
    private String signUrl;
}
