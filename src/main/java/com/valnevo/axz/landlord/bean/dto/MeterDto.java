/*
 * Carries a meter type, leasing mode and two house ids between Android components by writing them
 * to a Parcel and rebuilding them through CREATOR; Lombok's @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class MeterDto implements Parcelable {
    private int meterType;
    private int leasingMode;
    private String houseInfoId;
    private String houseDetailId;

    public MeterDto() {
    }


    /**
     * Reads the fields in the exact order writeToParcel wrote them, so adding a field means adding
     * it at the same position in both methods.
     */
    protected MeterDto(Parcel in) {
        meterType = in.readInt();
        leasingMode = in.readInt();
        houseInfoId = in.readString();
        houseDetailId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(meterType);
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoId);
        dest.writeString(houseDetailId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeterDto> CREATOR = new Creator<MeterDto>() {
        @Override
        public MeterDto createFromParcel(Parcel in) {
            return new MeterDto(in);
        }

        @Override
        public MeterDto[] newArray(int size) {
            return new MeterDto[size];
        }
    };

}
