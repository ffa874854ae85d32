/*
 * Holds a captcha identifier together with its image string.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class CaptChaVo {
    private String captchaId;
    private String img;
}
