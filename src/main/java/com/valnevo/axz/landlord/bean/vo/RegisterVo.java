/*
 * Plain holder for token, account, status, service and contact values. Lombok's @Data generates
 * accessors, equals, hashCode, toString and a no-argument constructor.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class RegisterVo {
    private String token;
    private int userType;
    private String accountNo;
    private int status;
    private String platformPhone;
    private String expiresTime;
    private String jurisdiction;
    private int serviceStatus;
    private String phone;
    private String email;
}
