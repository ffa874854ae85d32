package com.valnevo.axz.landlord.bean.vo;

import lombok.Data;

/**
 * @Description:  蓝牙开的订单
 */
@Data
public class BTOpenOrderBean {
    /**
     * 生成给蓝牙开锁的id
     */
    private String openId;
    /**
     * 开锁指令
     */
    private String command;
}
