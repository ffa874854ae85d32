/*
 * Describes one payment option; the all-args constructor takes icon, name and type in that order.
 */
package com.valnevo.axz.landlord.bean.vo.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PaymentBean {
    //图标icon
    private int icon;
    //名称
    private String name;
    //支付类型
    private int type;
}
