/*
 * Parcelable holder for five lock-binding parameters. An instance is built either through the
 * Lombok all-arguments constructor or from a Parcel, since no public no-arg constructor is
 * declared.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BindLockDto implements Parcelable {

    private int leasingMode;
    private String houseInfoId;
    private String houseInfoDetailId;
    private int fragIndex;
    private boolean isHouseDoor;

    /**
     * Mirrors writeToParcel field for field, so the read order must stay identical to the write
     * order.
     */
    protected BindLockDto(Parcel in) {
        leasingMode = in.readInt();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        fragIndex = in.readInt();
        isHouseDoor = in.readByte() != 0;
    }

    public static final Creator<BindLockDto> CREATOR = new Creator<BindLockDto>() {
        @Override
        public BindLockDto createFromParcel(Parcel in) {
            return new BindLockDto(in);
        }

        @Override
        public BindLockDto[] newArray(int size) {
            return new BindLockDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeInt(fragIndex);
        // The flag travels as a byte, 1 for true and 0 for false, and the constructor reads any
        // non-zero byte back as true.
        dest.writeByte((byte) (isHouseDoor ? 1 : 0));
    }
}
