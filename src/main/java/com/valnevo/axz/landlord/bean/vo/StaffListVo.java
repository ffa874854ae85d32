/*
 * Android Parcelable staff record, with Lombok @Data generating getters, setters, equals, hashCode
 * and toString for its fields. writeToParcel flattens the 19 string and 4 int fields into a
 * Parcel. The CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * the values back in the same sequence. Both methods must be edited together whenever a field is
 * added, removed or reordered.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StaffListVo implements Parcelable {

    private String id;
    private String landlordInfoId;
    private String operateAreaPricingId;
    private String name;
    private String phone;
    private int sex;
    private int idType;
    private int firstLogin;
    private int status;
    private String idNo;
    private String password;
    private String lastPasswordChangeTime;
    private String post;
    private String email;
    private String banUserId;
    private String banTime;
    private String banStartTime;
    private String banEndTime;
    private String banReason;
    private String storeInfoIds;
    private String jurisdiction;
    private String registrationId;
    private String remark;

        protected StaffListVo(Parcel in) {
        id = in.readString();
        landlordInfoId = in.readString();
        operateAreaPricingId = in.readString();
        name = in.readString();
        phone = in.readString();
        // These four values use readInt, mirroring writeInt; reading them as strings would
        // misalign every later field.
        sex = in.readInt();
        idType = in.readInt();
        firstLogin = in.readInt();
        status = in.readInt();
        idNo = in.readString();
        password = in.readString();
        lastPasswordChangeTime = in.readString();
        post = in.readString();
        email = in.readString();
        banUserId = in.readString();
        banTime = in.readString();
        banStartTime = in.readString();
        banEndTime = in.readString();
        banReason = in.readString();
        storeInfoIds = in.readString();
        jurisdiction = in.readString();
        registrationId = in.readString();
        remark = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<StaffListVo> CREATOR = new Creator<StaffListVo>() {
        @Override
        public StaffListVo createFromParcel(Parcel in) {
            return new StaffListVo(in);
        }

        @Override
        public StaffListVo[] newArray(int size) {
            return new StaffListVo[size];
        }
    };

        // Write order must match the read order of the Parcel constructor
        @Override
        public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString gives it back as null, so unset fields survive
        // the round trip.
        parcel.writeString(id);
        parcel.writeString(landlordInfoId);
        parcel.writeString(operateAreaPricingId);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeInt(sex);
        parcel.writeInt(idType);
        parcel.writeInt(firstLogin);
        parcel.writeInt(status);
        parcel.writeString(idNo);
        parcel.writeString(password);
        parcel.writeString(lastPasswordChangeTime);
        parcel.writeString(post);
        parcel.writeString(email);
        parcel.writeString(banUserId);
        parcel.writeString(banTime);
        parcel.writeString(banStartTime);
        parcel.writeString(banEndTime);
        parcel.writeString(banReason);
        parcel.writeString(storeInfoIds);
        parcel.writeString(jurisdiction);
        parcel.writeString(registrationId);
        parcel.writeString(remark);
    }

        @Override
        public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }
}
