/*
 * Carries a service order's identifiers, trade number, status and payment way as a Lombok @Data
 * bean that can be passed between Android components in a Parcel. The Parcel constructor and
 * writeToParcel must list the fields in the same order for the round trip to restore each value
 * into the right field.
 */
package com.valnevo.axz.landlord.bean.vo.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ServiceOrderResp implements Parcelable{
    private String id;
    private String operateAreaPricingId;
    private String landlordInfoId;
    private String code;
    private String subCode;
    private String tradeNo;
    private int status;
    private int payWay;
    private String subscriptionOrderId;

    public ServiceOrderResp() {
    }

    /**
     * Reads six Strings, then two ints, then one String, matching writeToParcel; a change to the
     * order in either method must be made in both.
     */
    protected ServiceOrderResp(Parcel in) {
        id = in.readString();
        operateAreaPricingId = in.readString();
        landlordInfoId = in.readString();
        code = in.readString();
        subCode = in.readString();
        tradeNo = in.readString();
        status = in.readInt();
        payWay = in.readInt();
        subscriptionOrderId = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; each createFromParcel call builds a new
     * object, and newArray returns an array of nulls.
     */
    public static final Creator<ServiceOrderResp> CREATOR = new Creator<ServiceOrderResp>() {
        @Override
        public ServiceOrderResp createFromParcel(Parcel in) {
            return new ServiceOrderResp(in);
        }

        @Override
        public ServiceOrderResp[] newArray(int size) {
            return new ServiceOrderResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(operateAreaPricingId);
        dest.writeString(landlordInfoId);
        dest.writeString(code);
        dest.writeString(subCode);
        dest.writeString(tradeNo);
        dest.writeInt(status);
        dest.writeInt(payWay);
        dest.writeString(subscriptionOrderId);
    }
}
