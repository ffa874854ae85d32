/*
 * Holds filter fields for a listing query as plain properties, with Lombok @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import java.util.List;

import lombok.Data;

/**
 * No field has an initializer, so unset int filters read as 0 and both lists stay null.
 */
@Data
public class CotenancyListArg {


    // 门店id
    private String storeInfoId;


    // 租赁方式
    private int leasingMode;

    // 房屋状态
    private int houseStatus;


    // 区域名称
    private String areaName;

    // 小区名称
    private String housingEstate;


    // 营业状态
    private int businessStatus;

    // 审核状态
    private int status;

    // 户型
    private List<Integer> bedroomList;


    // 朝向
    private List<Integer> orientationList;


    // 有无智能锁
    private int hasLock;

    // 搜索条件
    private String searchName;

}
