package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

@Data
public class LandlordInfoVo {
    //运营类型
    private int operationType;
    //品牌名称
    private String brandName="";
    //账号
    private String accountNo="";
    //邮箱
    private String email="";
    //电话
    private String phone="";
    //运营城市id
    private String operateAreaPricingId="";
    //运营城市名称
    private String operateAreaPricingName="";
    //账户状态
    private int status;
    //封禁员工id
    private String banUserId;
    //封禁操作时间
    private String banTime;
    //封禁生效时间
    private String banStartTime;
    //封禁失效时间
    private String banEndTime;
    //封禁原因
    private String banReason="";
    //启用禁用
    private int useStatus;
    //审核通过原因
    private String auditSuccessReason="";
    //审核失败原因
    private String auditFailureReason="";
    //审核时间
    private String auditTime;
    //是否首次登陆
    private int firstLogin;
    //最后修改密码时间
    private String lastPasswordChangeTime;
    //房东名称
    private String subjectName="";
    //联系人电话
    private String contactPhone="";
    //社会统一信用代码
    private String subjectUnicode="";
    //营业执照地址
    private String businessLicense="";
    //法人姓名
    private String legalPerson="";
    //证件类型
    private int idType;
    //证件类型名称
    private String idTypeName;
    //证件号码
    private String idNo="";
    //身份证正面
    private String frontOfIdCard="";
    //身份证反面
    private String backOfIdCard="";
    //具体地址
    private String address="";
    //经营资格
    private String operationQualification="";
    //企信审查时间
    private String qiXinCheckTime;
    //经营信息
    private String businessInformation="";
    //被执行企业
    private String executedEnterprise="";
    //失信被执行企业
    private String untrustworthyEnforcedEnterprise="";
    //被执行人
    private String mainPersionDishonestyBeExecuted="";
    //限制高消费
    private String limitHighConsumption="";
    //行政处罚
    private String administrativePenalties="";
    //经营异常
    private String businessException="";
    //严重违法
    private String seriouslyIllegal="";
    //欠税信息
    private String taxDebtInformation="";
    //重大税收违法
    private String majorTaxViolation="";
    //已发房源套数
    private int usedRooms;
    //赠送套数
    private int giveCount;
    //购买套数
    private int buyCount;
    //总套数
    private int totalRooms;
    //服务状态
    private int serviceStatus;
    //赠送时长
    private int giveDuration;
    //购买时长
    private int buyDuration;
    //服务开始时间
    private String startTime;
    //到期时间
    private String expiresTime;
    //签约次数
    private int signCount;
    //面审次数
    private int faceAuthCount;
    //短信次数
    private int smsCount;
    //渠道信息
    private String channels="";
    //推荐人电话
    private String recommenderPhone="";
    //合同模板id
    private long contractTemplateId;
    //是否完成签约
    private int isSigned;
    //是否可修改合同模板
    private int isEditTemplate;
}
