/*
 * Holds an account authentication request: subject, legal person identity, address, contact and
 * bank details, with Lombok @Data generating the accessors.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class RegisterAuthArg {
    private String landlordInfoId;
    private int operationType;
    private String subjectName;
    private String subjectUnicode;
    private String businessLicense;
    private String legalPerson;
    /**
     * This field is a primitive, so it reads zero when never set, while unset strings stay null.
     */
    private int idType;
    private String idNo;
    private String frontOfIdCard;
    private String backOfIdCard;
    private String operateAreaPricingId;
    private String address;
    private String contactPhone;
    private String operationQualification;
    private String corporateAccountNo;
    private String parentBankName;
    private String bankName;
    private String unionBank;
}
