/*
 * Carries a lock's id, position type and authorization type, the owning house and room ids, and an
 * offline unlock password through a Parcel. The Parcel constructor reads back exactly the order in
 * which writeToParcel writes, using only strings and ints. A new field therefore has to be added
 * at the same position in both methods. Lombok provides the accessors and an all-args constructor
 * that takes the fields in declaration order.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LockAuthorizationFragDto implements Parcelable {
    /** 锁ID */
    private String lockInfoId;
    /** 锁位置分类 */
    private int lockPositionType;
    /** 授权类型 */
    private int authorizationType;
    /** 房间所属ID */
    private String houseInfoId;
    /** 房间ID */
    private String houseInfoDetailId;
    /** 离线开锁密码 */
    private int offPassword;

    protected LockAuthorizationFragDto(Parcel in) {
        lockInfoId = in.readString();
        lockPositionType = in.readInt();
        authorizationType = in.readInt();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        offPassword = in.readInt();
    }

    public static final Creator<LockAuthorizationFragDto> CREATOR = new Creator<LockAuthorizationFragDto>() {
        @Override
        public LockAuthorizationFragDto createFromParcel(Parcel in) {
            return new LockAuthorizationFragDto(in);
        }

        @Override
        public LockAuthorizationFragDto[] newArray(int size) {
            return new LockAuthorizationFragDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the format that the Parcel constructor reads.
        dest.writeString(lockInfoId);
        dest.writeInt(lockPositionType);
        dest.writeInt(authorizationType);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeInt(offPassword);
    }
}
