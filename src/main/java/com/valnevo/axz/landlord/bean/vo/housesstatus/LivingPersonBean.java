/*
 * Describes one occupant for check-in: name, phone, an adult flag, an identity document type and
 * number, and two strings for the document's front and back images. A bean is built empty and
 * filled through setters, or all at once through the seven-argument constructor. It implements
 * Parcelable so it can move between Android components. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class LivingPersonBean implements Parcelable {

    /**
     * 是否成年：1是2否
     */
    public static final int TYPE_ADULT = 1;
    /**
     * Pairs with TYPE_ADULT as the values for isAdult; a new bean holds 0, which matches neither
     * until a value is set.
     */
    public static final int TYPE_JUVENILE = 2;

    /**
     * 入住人姓名
     */
    private String name;
    /**
     * 手机号
     */
    private String phone;
    private int isAdult;
    /**
     * 证件类型：1身份证 2护照 3港澳通行证 4台湾通行证
     */
    private int idType;
    /**
     * 证件号码
     */
    private String idNo;
    /**
     * 正面照
     */
    private String frontOfIdCard;
    /**
     * 反面照
     */
    private String backOfIdCard;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setFrontOfIdCard(String frontOfIdCard) {
        this.frontOfIdCard = frontOfIdCard;
    }

    public void setBackOfIdCard(String backOfIdCard) {
        this.backOfIdCard = backOfIdCard;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public int getIdType() {
        return idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getFrontOfIdCard() {
        return frontOfIdCard;
    }

    public String getBackOfIdCard() {
        return backOfIdCard;
    }

    public LivingPersonBean() {
    }

    /**
     * Parameters follow field order, and isAdult and idType are adjacent ints, so swapping them
     * still compiles. For example, (…, 1, 2, …) means an adult with a passport, while (…, 2, 1, …)
     * means a juvenile with an ID card.
     */
    public LivingPersonBean(String name, String phone, int isAdult, int idType, String idNo, String frontOfIdCard, String backOfIdCard) {
        this.name = name;
        this.phone = phone;
        this.isAdult = isAdult;
        this.idType = idType;
        this.idNo = idNo;
        this.frontOfIdCard = frontOfIdCard;
        this.backOfIdCard = backOfIdCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings and two ints in declaration order, which the Parcel constructor replays.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.isAdult);
        dest.writeInt(this.idType);
        dest.writeString(this.idNo);
        dest.writeString(this.frontOfIdCard);
        dest.writeString(this.backOfIdCard);
    }

    /**
     * Reads in the same order as writeToParcel; reading idType before isAdult, for example, would
     * swap the two codes.
     */
    protected LivingPersonBean(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.isAdult = in.readInt();
        this.idType = in.readInt();
        this.idNo = in.readString();
        this.frontOfIdCard = in.readString();
        this.backOfIdCard = in.readString();
    }

    /**
     * Android looks this field up by name to recreate beans from a Parcel, so it must stay public
     * static final.
     */
    public static final Creator<LivingPersonBean> CREATOR = new Creator<LivingPersonBean>() {
        @Override
        public LivingPersonBean createFromParcel(Parcel source) {
            return new LivingPersonBean(source);
        }

        @Override
        public LivingPersonBean[] newArray(int size) {
            return new LivingPersonBean[size];
        }
    };
}
