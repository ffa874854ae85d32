/*
 * Bundles the details needed for lock authorization and passes them through a Parcel: whether the
 * lock is two-way or a room lock, the owning house and room ids, the lock position type and the
 * lock entity itself. Fields are written and read in declaration order. The only constructors are
 * the Lombok all-args one and the Parcel one, so no empty instance can be made.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LockAuthorizationActDto implements Parcelable {
    // 是否是双向锁
    private boolean isDoubleLock;
    // 是否是房间锁
    private boolean isRoomLock;
    // 房间所属ID
    private String  houseInfoId;
    // 房间ID
    private String  houseInfoDetailId;
    // 锁位置分类
    private int     lockPositionType;
    // 锁数据实体
    private LockInfoBean lockInfoBean;

    /**
     * Reads the fields in the order writeToParcel emits them, starting with the two boolean flags
     * stored as single bytes.
     */
    protected LockAuthorizationActDto(Parcel in) {
        isDoubleLock = in.readByte() != 0;
        isRoomLock = in.readByte() != 0;
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        lockPositionType = in.readInt();
        // Uses LockInfoBean's class loader to rebuild the nested entity; a null written on the
        // other side stays null.
        lockInfoBean = in.readParcelable(LockInfoBean.class.getClassLoader());
    }

    public static final Creator<LockAuthorizationActDto> CREATOR = new Creator<LockAuthorizationActDto>() {
        @Override
        public LockAuthorizationActDto createFromParcel(Parcel in) {
            return new LockAuthorizationActDto(in);
        }

        @Override
        public LockAuthorizationActDto[] newArray(int size) {
            return new LockAuthorizationActDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isDoubleLock ? 1 : 0));
        dest.writeByte((byte) (isRoomLock ? 1 : 0));
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeInt(lockPositionType);
        dest.writeParcelable(lockInfoBean, flags);
    }
}
