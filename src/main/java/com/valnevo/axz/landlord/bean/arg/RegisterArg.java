/*
 * Holds registration request fields, with Lombok @Data generating getters, setters, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class RegisterArg {
    private String channels;
    /**
     * Starts as an empty string, not null, as does email below.
     */
    private String recommenderPhone="";
    private int operationType;
    private String brandName;
    private String operateAreaPricingId;
    private String accountNo;
    private String email="";
    private String phone;
    private String code;
    private String password;
    private String registrationId;
    private int userType;
}
