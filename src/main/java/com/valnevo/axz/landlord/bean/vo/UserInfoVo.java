package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * @apiNote 用户信息实体表
 */
@Data
public class UserInfoVo {

    /** 用户信息表的唯一主键 */
    private String id;
    /** 公司名称 */
    private String brandName;
    /** 账号 */
    private String accountNo;
    /** 联系人邮箱 */
    private String email;
    /** 联系人手机号 */
    private String phone;
    /** 合同中运营地区、计费模式的记录id */
    private String operateAreaPricingId;
    /** 线上/线下 */
    private int operationType;
    /** 状态 */
    private int status;
    /** 服务状态 */
    private int serviceStatus;
    /** 有效期 */
    private String expiresTime;

}
