/*
 * Bundles the pricing and duration terms of one chosen service into a Lombok data object. It is
 * filled all at once by the nine-argument constructor, because an explicit constructor stops
 * Lombok from adding a no-argument one.
 */
package com.valnevo.axz.landlord.event.service;

import lombok.Data;

@Data
public class PlatformServiceChooseEvent {
    /**
     * 操作区域定价明细id
     */
    private String operateAreaPricingDetailId ;

    /**
     * 服务类型
     */
    private int serviceType;

    /**
     * 单价
     */
    private double unitPrice;

    /**
     * 底价
     */
    private double basePrice;

    /**
     * 份数
     */
    private int count;

    /**
     * 折扣
     */
    private int discount;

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
     * Arguments follow the field order, and values are stored exactly as passed, with no range
     * checks, so a zero count or discount is kept as given.
     */
    public PlatformServiceChooseEvent(String operateAreaPricingDetailId, int serviceType, double unitPrice,
                                      double basePrice, int count, int discount, String priceUnit, int duration, int durationUnit) {
        this.operateAreaPricingDetailId = operateAreaPricingDetailId;
        this.serviceType = serviceType;
        this.unitPrice = unitPrice;
        this.basePrice = basePrice;
        this.count = count;
        this.discount = discount;
        this.priceUnit = priceUnit;
        this.duration = duration;
        this.durationUnit = durationUnit;
    }
}
