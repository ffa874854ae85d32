/*
 * Carries one apartment's data for editing and display as a Lombok data bean, with a nested
 * per-floor record listed in apartmentFloors. Several fields pair a raw value with a string
 * counterpart that is noted as assembled for the response, for example averagePrice with
 * averagePriceStr and status with statusName.
 */
package com.valnevo.axz.landlord.bean.vo.edit;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. With no final
 * fields, the generated constructor takes no arguments.
 */
@Data
public class ApartmentInfoBean {
    /**
     * The nested floor record documents its apartmentInfoId as the apartment id, which ties floors
     * to an apartment's id.
     */
    private String id;

    /**
     * 商户/企业id
     */
    private String storeInfoId;

    /**
     * 房东公寓编码
     */
    private String code;

    /**
     * 平台公寓编码
     */
    private String platformVerificationCoding;

    /**
     * 不动产权证编号
     */
    private String propertyRightCertificateNo;

    /**
     * 审核时间
     */
    private String auditTime;

    /**
     * 公寓名称
     */
    private String name;

    /**
     * 区域ID
     */
    private String areaId;

    /**
     * 区域名
     */
    private String areaName;

    /**
     * 门禁密码
     */
    private String password;

    /**
     * 平均房租
     */
    private double averagePrice;

    /**
     * 平均房租,组装返回
     */
    private String averagePriceStr;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 图片URL
     */
    private String imageUrl;

    /**
     * 介绍
     */
    private String introduction;

    /**
     * 房屋性质
     */
    private int houseNature;

    /**
     * 公寓状态
     */
    private int status;

    /**
     * 审核状态描述,组装返回
     */
    private String statusName;

    /**
     * 审核失败类型
     */
    private String auditFailureType;

    /**
     * 审核失败原因
     */
    private String auditFailureReason;
    /**
     * This list sits alongside the single auditFailureReason string. It stays null until a setter
     * call, and the generated setter keeps the given list reference.
     */
    private List<CheckFailBean> auditFailureReasonList;
    /**
     * 是否上架
     */
    private int isOnline;

    /**
     * 是否上架 组装返回
     */
    private String isOnlineName;

    /**
     * 总房间数
     */
    private int totalRooms;

    /**
     * 总楼层
     */
    private int totalFloor;

    /**
     * 每层房间数
     */
    private int floorRooms;

    /**
     * 是否已备案
     */
    private int putOnRecord;

    /**
     * 是否已备案 组装返回
     */
    private String putOnRecordName;

    /**
     * 户型id
     */
    private String houseTypeId;

    /**
     * As a primitive int, this reads as 0 when never set, so an unset value cannot be told apart
     * from an explicit zero.
     */
    private int isElectHouseType;

    /**
     * 配套设施
     */
    private List<String> assortInfoIdList;

    /**
     * 是否可编辑
     */
    private int editPower;

    /**
     * 空置房源数
     */
    private int vacantNum;

    /**
     * 预入住数
     */
    private int checkingInNum;

    /**
     * 到期租客数
     */
    private int leaseExpiredNum;

    /**
     * 房源品质
     */
    private int housingQualification;

    /**
     * 房源品质名字 组装返回
     */
    private String housingQualificationName;

    /**
     * 楼层列表
     */
    private List<ApartmentFloorsDTO> apartmentFloors;

    /**
     * 完整地址
     */
    private String fullAddress;

    /**
     * Being static, this class needs no enclosing ApartmentInfoBean instance, so it can be built
     * or deserialized on its own.
     */
    @Data
    public static class ApartmentFloorsDTO {
        /**
         * 楼层id
         */
        private String id;

        /**
         * 公寓id
         */
        private String apartmentInfoId;

        /**
         * 楼层
         */
        private int floor;

        /**
         * 楼层名称
         */
        private String name;

        /**
         * 每层房间数
         */
        private int floorHouseCount;

        /**
         * 状态
         */
        private int status;
    }
}
