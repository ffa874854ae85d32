/*
 * Describes a service line by type code, name, price, count and duration terms, as a Lombok data
 * object set through one seven-argument constructor.
 */
package com.valnevo.axz.landlord.event.service;

import lombok.Data;

@Data
public class ThirdServiceEvent {

    /**
     * 服务类型
     */
    private int type;

    /**
     * 名称
     */
    private String name;

    /**
     * 单价
     */
    private double price;

    /**
     * 份数
     */
    private int count;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 时长
     */
    private int duration;

    /**
     * 时长单位
     */
    private int durationUnit;

    /**
     * Unlike the platform choice event, this takes a single price and a display name, with no base
     * price, discount or pricing-detail id.
     */
    public ThirdServiceEvent(int type, String name, double price, int count, String priceUnit, int duration, int durationUnit) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.count = count;
        this.priceUnit = priceUnit;
        this.duration = duration;
        this.durationUnit = durationUnit;
    }
}
