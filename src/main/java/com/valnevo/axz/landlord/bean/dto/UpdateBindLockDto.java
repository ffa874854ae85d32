/*
 * Holds the house and house-detail ids, the lock id, the leasing mode, the lock position and a
 * page index for a lock-binding update, and round-trips them through a Parcel.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateBindLockDto implements Parcelable {
    private int leasingMode;
    private String houseInfoId;
    private String houseInfoDetailId;
    private String lockInfoId;
    private int lockPositionType;
    private int fragIndex;//当前模块索引，区分哪一个页面


    /**
     * Reads an int, three strings, then two ints, an order that must match writeToParcel line by
     * line or every later field is misread.
     */
    protected UpdateBindLockDto(Parcel in) {
        leasingMode = in.readInt();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        lockInfoId = in.readString();
        lockPositionType = in.readInt();
        fragIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeString(lockInfoId);
        dest.writeInt(lockPositionType);
        dest.writeInt(fragIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateBindLockDto> CREATOR = new Creator<UpdateBindLockDto>() {
        @Override
        public UpdateBindLockDto createFromParcel(Parcel in) {
            return new UpdateBindLockDto(in);
        }

        @Override
        public UpdateBindLockDto[] newArray(int size) {
            return new UpdateBindLockDto[size];
        }
    };
}
