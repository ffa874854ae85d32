package com.valnevo.axz.landlord.bean.arg;

import lombok.Data;

/**
 * 获取门锁开关记录
 */
@Data
public class GetLockAuthOpenLogsArg {

    /*
     * 门锁id
     * */
    private String lockInfoId;

    /*
     * 搜索姓名
     * */
    private String appSearchName;

    // 开始时间
    private String startDate;

    //结束时间
    private String endDate;

    // 门店id
    private String storeInfoId;

    //类型
    private int type;

    //开关门类型
    private int openType;

    /**
     * 分页
     */
    private int pageNo;


    /**
     * 每页数量
     */
    private int pageSize;
}
