/*
 * Lombok @Data holder for a recipient's name, phone and SMS text.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class SmsContentBean {

    private String name;

    private String phone;

    private String smsContent;


}
