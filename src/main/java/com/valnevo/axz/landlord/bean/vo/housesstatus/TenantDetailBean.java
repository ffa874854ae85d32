/*
 * Carries one tenant's details as a plain data holder; Lombok's @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TenantDetailBean {
    private String id;
    /**
     * Like idType and idTypeName, this pairs a numeric code with its display name, and nothing
     * here keeps the two in step.
     */
    private int type;//签约方式
    private String typeName;//签约方式名称
    private String name;

    private String phone;

    private int status;//状态

    private int idType;//证件类型
    private String idTypeName;//证件类型名称
    private String idNo;//证件号码
    /**
     * Stored separately from idNo and not derived from it here.
     */
    private String desensitizationIdNo;//脱敏之后的证件号码
    private String frontOfIdCard;//身份证正面
    private String backOfIdCard;//身份证反面

    private String contractStatus;//合同状态


    private int sex;//性别
    private String nativePlace;//籍贯
    private String address;//居住地
    private String signUpTime;//入住时间
    private String faceUrl;
    private int isAuthIcCard;//刷卡验证
    private int isAuthPassWord;//密码验证

    /**
     * Plain strings with no format or ordering checked here.
     */
    private String startTime;
    private String endTime;

}
