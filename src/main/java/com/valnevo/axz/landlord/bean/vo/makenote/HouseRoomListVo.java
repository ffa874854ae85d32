/*
 * Holds one house or room entry as a Lombok-generated bean that Android can pass between
 * components inside a Parcel. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and encoding. CREATOR links the two
 * when the platform rebuilds an instance.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HouseRoomListVo implements Parcelable {

    private String[] assortInfoIdList;

    private String createTime;

    private Integer editPower;

    private Integer hallCount;

    private Integer houseCount;

    private String houseType;

    private String id;

    private String imageUrl;

    private String introduction;

    private String landlordInfoId;

    private String name;

    private int roomCount;

    public HouseRoomListVo() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. Moving, adding or removing a field
     * on only one side shifts every later read and corrupts the object.
     */
    protected HouseRoomListVo(Parcel in) {
        assortInfoIdList = in.createStringArray();
        createTime = in.readString();
        // A 0 byte marks a null Integer with no int after it, and a 1 byte means an int follows.
        // For example, a null editPower writes only byte 0, while editPower 3 writes byte 1 and
        // then 3.
        if (in.readByte() == 0) {
            editPower = null;
        } else {
            editPower = in.readInt();
        }
        if (in.readByte() == 0) {
            hallCount = null;
        } else {
            hallCount = in.readInt();
        }
        if (in.readByte() == 0) {
            houseCount = null;
        } else {
            houseCount = in.readInt();
        }
        houseType = in.readString();
        id = in.readString();
        imageUrl = in.readString();
        introduction = in.readString();
        landlordInfoId = in.readString();
        name = in.readString();
        // roomCount is a primitive, so it travels as a bare int with no presence byte and comes
        // back as 0 if it was never set.
        roomCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(assortInfoIdList);
        dest.writeString(createTime);
        // Passing a null Integer to writeInt would unbox it and throw a NullPointerException,
        // which is why a presence byte is written first.
        if (editPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(editPower);
        }
        if (hallCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hallCount);
        }
        if (houseCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseCount);
        }
        dest.writeString(houseType);
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(introduction);
        dest.writeString(landlordInfoId);
        dest.writeString(name);
        dest.writeInt(roomCount);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<HouseRoomListVo> CREATOR = new Creator<HouseRoomListVo>() {
        @Override
        public HouseRoomListVo createFromParcel(Parcel in) {
            return new HouseRoomListVo(in);
        }

        @Override
        public HouseRoomListVo[] newArray(int size) {
            return new HouseRoomListVo[size];
        }
    };
}
