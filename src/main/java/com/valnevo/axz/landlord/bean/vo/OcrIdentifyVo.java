/*
 * Holds the fields read by OCR from scanned identity and business documents, with one nested
 * holder class per document kind and one field on the outer class for each holder. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString for the outer class and each
 * nested class.
 */
package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class OcrIdentifyVo {

    /**
     * 回乡证识别信息
     */
    private MainlandPermitContent mainlandPermitContent;

    /**
     * 营业执照识别信息
     */
    private BizLicenseContent bizLicenseContent;

    /**
     * 港澳通行证识别信息
     */
    private PassportContent passportContent;

    /**
     * 内地通行证识别信息
     */
    private MlidPassportContent mlidPassportContent;

    /**
     * 身份证识别信息
     */
    private IdCardContent idCardContent;




    /**
     * Every field is a String, so dates such as birth and validDate keep the recognized text as-is
     * and are not parsed into date types.
     */
    @Data
    public static class IdCardContent {

        /**
         * Holder's name as read from the card.
         */
        private String name;

        /**性别*/
        private String sex;

        /**出生日期*/
        private String birth;

        /**地址*/
        private String address;

        /**身份证号码*/
        private String idNum;

        /**签发机关*/
        private String authority;

        /**有效期限*/
        private String validDate;

        /**人像信息*/
        private String advancedInfo;

        /**请求Id*/
        private String requestId;
    }

    /**
     * Holds only the name, sex, citizen ID number and request id read from the permit.
     */
    @Data
    public static class MlidPassportContent {

        /**中国公民身份证号*/
        private String id;

        /**性别*/
        private String sex;

        /**请求Id*/
        private String requestId;

        /**姓名*/
        private String name;

    }


    @Data
    private static class PassportContent {

    }



    /**
     * Amounts such as capital and dates such as setDate stay as plain recognized text. Like the
     * other holders, requestId ties the fields to the recognition request that produced them.
     */
    @Data
    public static class BizLicenseContent {
        /**
         * 注册号
         */
        private String regNum;

        /**
         * 企业名称
         */
        private String name;

        /**
         * 注册资本
         */
        private String capital;

        /**
         * 法人
         */
        private String person;

        /**
         * 地址
         */
        private String address;

        /**
         * 成立日期
         */
        private String setDate;

        /**
         * 有效期
         */
        private String period;

        /**
         * 公司类型
         */
        private String type;

        /**
         * 业务范围
         */
        private String business;

        /**
         * 组成形式
         */
        private String composingForm;

        /**
         * 请求Id
         */
        private String requestId;
    }




    @Data
    private static class MainlandPermitContent {

    }


}
