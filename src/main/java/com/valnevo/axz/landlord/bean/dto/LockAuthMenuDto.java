/*
 * Carries one lock authorization entry between Android components by flattening it into a Parcel:
 * its ids and status, tenant and contact details, password and IC card flags, and an offline lock
 * config. writeToParcel writes the fields in a fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence, so the two must always be changed
 * together. Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class LockAuthMenuDto implements Parcelable {

    private String authId;

    private int status;

    private int authType;

    private boolean hasPwd;

    private boolean hasIc;


    private String tenantTypeName;

    private String houseInfoId;

    private String houseDetailId;

    private String icCardNo;

    private String phone;

    private String customerInfoId;

    private String name;

    private String lockId;

    private boolean isPwdEffect;

    private boolean isIcEffect;

    private OffLockConfig config;

    private String  singleId;

    /**
     * Kept alongside the Parcel constructor so an empty instance can still be created and then
     * filled through the generated setters.
     */
    public LockAuthMenuDto() {
    }

    /**
     * Reads each field in the same order and with the same type that writeToParcel used; one
     * mismatch shifts every later read to the wrong bytes.
     */
    protected LockAuthMenuDto(Parcel in) {
        authId = in.readString();
        status = in.readInt();
        authType = in.readInt();
        // Booleans travel as one byte each, so any non-zero byte reads back as true.
        hasPwd = in.readByte() != 0;
        hasIc = in.readByte() != 0;
        tenantTypeName = in.readString();
        houseInfoId = in.readString();
        houseDetailId = in.readString();
        icCardNo = in.readString();
        phone = in.readString();
        customerInfoId = in.readString();
        name = in.readString();
        lockId = in.readString();
        isPwdEffect = in.readByte() != 0;
        isIcEffect = in.readByte() != 0;
        // The OffLockConfig class loader lets the parcel recreate the nested config; a null config
        // written on the sending side reads back as null.
        config = in.readParcelable(OffLockConfig.class.getClassLoader());
        singleId = in.readString();
    }

    public static final Creator<LockAuthMenuDto> CREATOR = new Creator<LockAuthMenuDto>() {
        @Override
        public LockAuthMenuDto createFromParcel(Parcel in) {
            return new LockAuthMenuDto(in);
        }

        @Override
        public LockAuthMenuDto[] newArray(int size) {
            return new LockAuthMenuDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authId);
        dest.writeInt(status);
        dest.writeInt(authType);
        dest.writeByte((byte) (hasPwd ? 1 : 0));
        dest.writeByte((byte) (hasIc ? 1 : 0));
        dest.writeString(tenantTypeName);
        dest.writeString(houseInfoId);
        dest.writeString(houseDetailId);
        dest.writeString(icCardNo);
        dest.writeString(phone);
        dest.writeString(customerInfoId);
        dest.writeString(name);
        dest.writeString(lockId);
        dest.writeByte((byte) (isPwdEffect ? 1 : 0));
        dest.writeByte((byte) (isIcEffect ? 1 : 0));
        dest.writeParcelable(config, flags);
        dest.writeString(singleId);
    }
}
