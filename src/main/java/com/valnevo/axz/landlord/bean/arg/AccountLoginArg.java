/*
 * Lombok data holder for account, password, captcha and identifier strings, plus two integer type
 * codes.
 */
package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class AccountLoginArg {
    private String account;
    private String password;
    private int userType;
    private int loginType;

    private String captchaId;
    private String captcha;
    private String landlordInfoId;
    private String registrationId;
}
