/*
 * Carries lock-authorization input between Android components as a Parcelable, with Lombok
 * generating the accessors. The protected constructor and writeToParcel must read and write the
 * five fields in one fixed order. The nested lock info travels as its own Parcelable, so the two
 * sides stay compatible only while their field orders match.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

import lombok.Data;

@Data
public class AddLockAuthDto implements Parcelable {

    private int authType;
    private String houseInfoId;
    private String houseInfoDetailId;
    private int lockPositionType;
    private LockInfoBean lockInfoBean;

    public AddLockAuthDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected AddLockAuthDto(Parcel in) {
        authType = in.readInt();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        lockPositionType = in.readInt();
        lockInfoBean = in.readParcelable(LockInfoBean.class.getClassLoader());
    }

    public static final Creator<AddLockAuthDto> CREATOR = new Creator<AddLockAuthDto>() {
        @Override
        public AddLockAuthDto createFromParcel(Parcel in) {
            return new AddLockAuthDto(in);
        }

        @Override
        public AddLockAuthDto[] newArray(int size) {
            return new AddLockAuthDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(authType);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeInt(lockPositionType);
        dest.writeParcelable(lockInfoBean, flags);
    }

}
