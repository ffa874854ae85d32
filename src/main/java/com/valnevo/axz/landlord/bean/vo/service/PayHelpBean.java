/*
 * Carries one help entry for payment: its type, its text and whether it is shown bold.
 */
package com.valnevo.axz.landlord.bean.vo.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PayHelpBean {
     private int type;
     private String content;
     private boolean isBold;//是否加粗
}
