/*
 * Carries a subject verification that failed review: identity, licence, legal person, business
 * area, contact and bank account details, plus the reason it failed. It implements Serializable so
 * the whole object can be serialized, and Lombok supplies its accessors, equals, hashCode and
 * toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 审核失败信息实体VO
 */
@EqualsAndHashCode
@Setter
@Getter
@ToString
public class SubAuthFailVo implements Serializable {
    private String id;
    /**
     * operationType and idType are int codes; idTypeName holds the display text that goes with
     * idType.
     */
    private int operationType;
    private String accountNo;
    private String subjectName;
    private int idType;
    private String idNo;
    // 个人身份证正面
    private String frontOfIdCard;
    // 个人身份证背面
    private String backOfIdCard;
    private String subjectUnicode;
    // 营业执照
    private String businessLicense;
    // 法人
    private String legalPerson;

    private String auditFailureReason;
    // 业务区域ID
    private String operateAreaPricingId;
    // 经营地址
    private String address;
    // 经营资质
    private String operationQualification;
    // 证件类型文本
    private String idTypeName;
    // 业务区域名称
    private String operateAreaPricingName;
    // 联系人手机号
    private String contactPhone;
    // 对公户账户
    private String corporateAccountNo;
    // 总行名称
    private String parentBankName;
    // 银行名称
    private String bankName;
    // 银行联行号
    private String unionBank;
}
