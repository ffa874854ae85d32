/*
 * Moves a customer id, a phone, an IC card number and two flags across a Parcel; the constructor
 * and writeToParcel must keep the same field order so CREATOR rebuilds an equal object.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data

public class RetryAuthLockDto implements Parcelable {
    private String customerInfoId;
    private String phone;
    private String icCardNo;
    private boolean hasPwd;
    private boolean hasIc;

    public RetryAuthLockDto() {

    }

    protected RetryAuthLockDto(Parcel in) {
        customerInfoId = in.readString();
        phone = in.readString();
        icCardNo = in.readString();
        // Booleans travel as single bytes, so any non-zero byte reads back as true.
        hasPwd = in.readByte() != 0;
        hasIc = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerInfoId);
        dest.writeString(phone);
        dest.writeString(icCardNo);
        // Writes 1 for true and 0 for false, the values the constructor's comparison expects.
        dest.writeByte((byte) (hasPwd ? 1 : 0));
        dest.writeByte((byte) (hasIc ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RetryAuthLockDto> CREATOR = new Creator<RetryAuthLockDto>() {
        @Override
        public RetryAuthLockDto createFromParcel(Parcel in) {
            return new RetryAuthLockDto(in);
        }

        @Override
        public RetryAuthLockDto[] newArray(int size) {
            return new RetryAuthLockDto[size];
        }
    };
}
