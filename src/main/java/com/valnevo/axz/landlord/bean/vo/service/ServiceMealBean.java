/*
 * Holds one service package offer (type, discount, pricing-detail id, icon, name, current and base
 * price, set count, price unit and duration) so it can be passed between Android components in a
 * Parcel. Lombok's @Data generates the getters, setters, equals, hashCode and toString. The Parcel
 * constructor, CREATOR and writeToParcel make up the round trip, which only works while the read
 * order matches the write order field for field.
 */
package com.valnevo.axz.landlord.bean.vo.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ServiceMealBean implements Parcelable{
    /**
     * 套餐类型
     */
    private int type;
    private int serviceType;
    /**
     * 折扣
     */
    private int discount;
    /**
     * 操作区域定价编号
     */
    private String operateAreaPricingDetailId;
    /**
     * 图标
     */
    private int icon;
    /**
     * 套餐名称
     */
    private String name;
    /**
     * 价格
     */
    private double price;
    /**
     * 原价
     */
    private double basePrice;

    /**
     * 套数
     */
    private int count;
    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 服务时长
     */
    private int duration;

    /**
     * 服务时长单位
     */
    private int durationUnit;

    public ServiceMealBean() {
    }

    /**
     * Copies all twelve values exactly as given, with no range or null checks, so a null name or a
     * negative count is stored unchanged.
     */
    public ServiceMealBean(int type, int serviceType, int discount, String operateAreaPricingDetailId, int icon, String name, double price, double basePrice, int count, String priceUnit, int duration, int durationUnit) {
        this.type = type;
        this.serviceType = serviceType;
        this.discount = discount;
        this.operateAreaPricingDetailId = operateAreaPricingDetailId;
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.basePrice = basePrice;
        this.count = count;
        this.priceUnit = priceUnit;
        this.duration = duration;
        this.durationUnit = durationUnit;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field in only one of the two methods misaligns
     * every later read.
     */
    protected ServiceMealBean(Parcel in) {
        type = in.readInt();
        serviceType = in.readInt();
        discount = in.readInt();
        operateAreaPricingDetailId = in.readString();
        icon = in.readInt();
        name = in.readString();
        price = in.readDouble();
        basePrice = in.readDouble();
        count = in.readInt();
        priceUnit = in.readString();
        duration = in.readInt();
        durationUnit = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ServiceMealBean> CREATOR = new Creator<ServiceMealBean>() {
        @Override
        public ServiceMealBean createFromParcel(Parcel in) {
            return new ServiceMealBean(in);
        }

        @Override
        public ServiceMealBean[] newArray(int size) {
            return new ServiceMealBean[size];
        }
    };

    /**
     * Zero means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(serviceType);
        dest.writeInt(discount);
        dest.writeString(operateAreaPricingDetailId);
        dest.writeInt(icon);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeDouble(basePrice);
        dest.writeInt(count);
        dest.writeString(priceUnit);
        dest.writeInt(duration);
        dest.writeInt(durationUnit);
    }
}
