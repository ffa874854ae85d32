/*
 * Result of parsing a QR code: its id, with parse type and status as integer codes.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class ParseCodeVo {

    /**
     * 二维码Id
     */
    private String qrCodeId;

    /**
     * 解析类型
     */
    private int type;

    /**
     * 解析状态
     */
    private int status;
}
