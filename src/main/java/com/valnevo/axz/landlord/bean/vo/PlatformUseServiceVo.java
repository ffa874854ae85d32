/*
 * Holds platform service usage, quota and pricing values and passes them between Android
 * components as a Parcelable. writeToParcel writes all 26 fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. A Parcel stores no
 * field names, so the two lists must match field by field and type by type. Lombok's @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PlatformUseServiceVo implements Parcelable {
    private int usedRooms;
    private String expiresTime;
    private String faceAuthCount;
    private int operationType;
    private int smsCount;
    private int surplusDays;
    private String platformPhone;
    private String strbasePrice;
    private int totalRooms;
    private String signCount;
    private String operateAreaPricingId;
    private String subjectName;
    private String areaName;
    private int platformIsCharge;
    private double basePrice;
    private int signIsCharge;
    private int faceAuthIsCharge;
    private int smsIsCharge;
    private int serviceStatus;
    private String strFaceAuthPrice;
    private String strSignPrice;
    private String strSmsPrice;
    private int giveCount;
    private int buyCount;
    private int giveDuration;
    private int buyDuration;


    /**
     * Reads the values by position only. Adding, removing or retyping a read without the same
     * change in writeToParcel shifts every later value onto the wrong field.
     */
    protected PlatformUseServiceVo(Parcel in) {
        usedRooms = in.readInt();
        expiresTime = in.readString();
        faceAuthCount = in.readString();
        operationType = in.readInt();
        smsCount = in.readInt();
        surplusDays = in.readInt();
        platformPhone = in.readString();
        strbasePrice = in.readString();
        totalRooms = in.readInt();
        signCount = in.readString();
        operateAreaPricingId = in.readString();
        subjectName = in.readString();
        areaName = in.readString();
        platformIsCharge = in.readInt();
        // basePrice is the only double in the sequence. It must be read with readDouble at this
        // exact position, after platformIsCharge and before signIsCharge, to match the writer.
        basePrice = in.readDouble();

        signIsCharge = in.readInt();
        faceAuthIsCharge = in.readInt();
        smsIsCharge = in.readInt();
        serviceStatus = in.readInt();

        strFaceAuthPrice = in.readString();
        strSignPrice = in.readString();
        strSmsPrice = in.readString();

        giveCount = in.readInt();
        buyCount = in.readInt();
        giveDuration = in.readInt();
        buyDuration = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds instances
     * from a Parcel, including inside Intents and Bundles.
     */
    public static final Creator<PlatformUseServiceVo> CREATOR = new Creator<PlatformUseServiceVo>() {
        @Override
        public PlatformUseServiceVo createFromParcel(Parcel in) {
            return new PlatformUseServiceVo(in);
        }

        @Override
        public PlatformUseServiceVo[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which the framework then
            // populates when it unparcels arrays.
            return new PlatformUseServiceVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns no flags because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor.
        dest.writeInt(usedRooms);
        dest.writeString(expiresTime);
        dest.writeString(faceAuthCount);
        dest.writeInt(operationType);
        dest.writeInt(smsCount);
        dest.writeInt(surplusDays);
        dest.writeString(platformPhone);
        dest.writeString(strbasePrice);
        dest.writeInt(totalRooms);
        dest.writeString(signCount);
        dest.writeString(operateAreaPricingId);
        dest.writeString(subjectName);
        dest.writeString(areaName);
        dest.writeInt(platformIsCharge);
        dest.writeDouble(basePrice);
        dest.writeInt(signIsCharge);
        dest.writeInt(faceAuthIsCharge);
        dest.writeInt(smsIsCharge);
        dest.writeInt(serviceStatus);
        dest.writeString(strFaceAuthPrice);
        dest.writeString(strSignPrice);
        dest.writeString(strSmsPrice);
        dest.writeInt(giveCount);
        dest.writeInt(buyCount);
        dest.writeInt(giveDuration);
        dest.writeInt(buyDuration);

    }
}
