package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

@Data
public class ContractListDataArg {


    // 合同状态
    private int contractStatus;


    // 到期时间
    private String endTime;


    // 房屋状态
    private int houseStatus;


    // 小区名称
    private String housingEstate;

    // 分页
    private int pageNo = 1;


    // 每页数量
    private int pageSize = 10;


    // 租赁方式
    private int rentType;


    // 签署状态
    private int signStatus;


    // 签署类型
    private int signType;

    // 合同类型
    private int type;

    // 门店Id
    private String storeInfoId;

    // 开始时间
    private String startTime;

    // 驳回理由
    private String reasonForFailure;

    // 搜索关键词
    private String keyword;

    // 房源详情id
    private String houseInfoDetailId;
}
