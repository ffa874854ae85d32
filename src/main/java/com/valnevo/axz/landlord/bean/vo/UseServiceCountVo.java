/*
 * Holds paired cumulative and current-month counts for face authentication, contract signing and
 * SMS; unset counts stay 0.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class UseServiceCountVo {
    /** 人脸认证数量累计 */
    private int faceAuthCumulativeCount;
    /** 人脸认证数量本月 */
    private int faceAuthMonthCount;
    /** 合同签署数量累计 */
    private int signCumulativeCount;
    /** 合同签署数量本月 */
    private int signMonthCount;
    /** 短信数量累计 */
    private int smsCumulativeCount;
    /** 短信数量本月 */
    private int smsMonthCount;
}
