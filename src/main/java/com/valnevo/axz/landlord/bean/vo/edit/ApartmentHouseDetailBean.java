package com.valnevo.axz.landlord.bean.vo.edit;

import lombok.Data;

/**
 * 编辑房间返回
 *
 */
@Data
public class ApartmentHouseDetailBean {

    /**
     * 房间id
     */
    private String id;

    /**
     * 门牌号id
     */
    private String houseInfoId;

    /**
     * 门牌号
     */
    private String name;

    /**
     * 所在楼层编号
     */
    private int floor;

    /**
     * 所在楼层
     */
    private String floorName;

    /**
     * 类型id
     */
    private String houseTypeId;

    /**
     * 面积
     */
    private String area;

    /**
     * 原始价格
     */
    private double price;

    /**
     * 价格表达式
     */
    private String strPrice;

    /**
     * 入住人数
     */
    private int checkIn;

    /**
     * 所处方位
     */
    private int orientation;

    /**
     * wifi账号
     */
    private String wifiNo;

    /**
     * wifi密码
     */
    private String wifiPassword;

    /**
     * 是否满租
     */
    private int status;

    /**
     * 是否满租名称
     */
    private String statusName;

    /**
     * 公寓审核状态 0 待审核  1  不通过 2  通过 3 要求修改
     */
    private int editPower;

}
