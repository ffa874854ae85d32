/*
 * Parcelable wrapper around a single meter-type integer with Lombok accessors; writeToParcel
 * writes that int and the protected constructor reads it back.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DeviceMeterDto implements Parcelable {

    private int meterType;

    protected DeviceMeterDto(Parcel in) {
        meterType = in.readInt();
    }

    public static final Creator<DeviceMeterDto> CREATOR = new Creator<DeviceMeterDto>() {
        @Override
        public DeviceMeterDto createFromParcel(Parcel in) {
            return new DeviceMeterDto(in);
        }

        @Override
        public DeviceMeterDto[] newArray(int size) {
            return new DeviceMeterDto[size];
        }
    };

    /**
     * Public no-arg constructor lets callers create an empty instance and set meterType
     * afterwards, because the Parcel constructor is protected.
     */
    public DeviceMeterDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(meterType);
    }
}
