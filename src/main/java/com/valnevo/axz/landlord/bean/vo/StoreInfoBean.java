/*
 * Holds one store's identity, owner, area, contact, check-in note and location fields, all as
 * strings, and lets the object travel between Android components inside a Parcel. Lombok generates
 * the getters, setters, equals, hashCode and toString from these eleven fields. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because Parcel reads are
 * positional.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 门店信息业务实体
 */
@EqualsAndHashCode
@Setter
@ToString
@Getter
public class StoreInfoBean implements Parcelable {
    private String id;
    private String landlordInfoId;
    private String operateAreaPricingId;
    private String name;
    private String phone;
    private String areaId;
    private String areaName;
    private String checkInAttention;
    private String address;
    private String longitude;
    private String latitude;

    public StoreInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both, or every later field gets the wrong value.
     */
    protected StoreInfoBean(Parcel in) {
        id = in.readString();
        landlordInfoId = in.readString();
        operateAreaPricingId = in.readString();
        name = in.readString();
        phone = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        checkInAttention = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances when unparcelling; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<StoreInfoBean> CREATOR = new Creator<StoreInfoBean>() {
        @Override
        public StoreInfoBean createFromParcel(Parcel in) {
            return new StoreInfoBean(in);
        }

        @Override
        public StoreInfoBean[] newArray(int size) {
            return new StoreInfoBean[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors, which fits because every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; writeString accepts null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(landlordInfoId);
        dest.writeString(operateAreaPricingId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(checkInAttention);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }
}
