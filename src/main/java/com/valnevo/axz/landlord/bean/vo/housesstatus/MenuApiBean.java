/*
 * Holds the data behind a house's "more" menu: a list of menu buttons, plus address, naming,
 * contract and status details for the house. Each numeric status field has a matching String
 * display name, and Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * Setting a code never updates its name; the two are set separately.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.util.List;

import lombok.Data;

/**
 * 房屋管理 更多菜单
 */
@Data
public class MenuApiBean {

    //菜单按钮
    private List<ButtonConstantsDTO> buttonConstants;
    //所属住宅
    private String housingEstate;
    //住宅地址
    private String housingEstateAddress;
    //房源类型
    private String houseType;
    //出租方式
    private String leasingMode;
    //详细地址
    private String houseAddress;
    //编号
    private String houseNumber;
    //自定义名称
    private String houseName;
    //房屋状态
    private int houseStatus;
    //房屋状态名称
    private String houseStatusName;
    //是否在线房
    private int isOnline;
    //是否在线房名称
    private String isOnlineName;
    //电子锁状态
    private int lockStatus;
    //电子锁状态名称
    private String lockStatusName;
    //房屋资质类型
    private int housingQualification;
    //房屋资质类型名称
    private String housingQualificationName;
    //合同Id
    private String contractId;
    //房源续约合同Id
    private String leaseRenewalContractId;
    //公寓
    private String apartmentName;
    //公寓地址
    private String apartmentAddress;
    //楼层
    private String floor;
    //合同状态
    private int contractStatus;
    //签约状态
    private String signStatusName;
    //房屋status
    private int status;
    //房屋status_name
    private String statusName;
    /**
     * 水表当前状态
     */
    private int waterMeterStatus;
    /**
     * Display text for waterMeterStatus. It defaults to null while the int defaults to 0, so an
     * unset pair reads as code 0 with no name.
     */
    private String waterMeterStatusName;
    /**
     * 电表当前状态
     */
    private int eleMeterStatus;
    private String eleMeterStatusName;
    /**
     * Static nested class, so a button can be created without a MenuApiBean instance; each entry
     * pairs a numeric id with its label.
     */
    @Data
    public static class ButtonConstantsDTO {
        private int id;
        private String name;
    }
}
