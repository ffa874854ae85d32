package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * Number of unread messages shown on the message tab.
 */
@Data
public class MessageCountVo {

    private int total;
}
