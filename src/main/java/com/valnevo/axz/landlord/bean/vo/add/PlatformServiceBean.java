/*
 * Carries platform service figures in a Lombok @Data bean that Android can pass through a Parcel:
 * writeToParcel writes the four fields, and CREATOR rebuilds an instance from them through the
 * protected constructor.
 */
package com.valnevo.axz.landlord.bean.vo.add;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PlatformServiceBean implements Parcelable {

    private String id;
    private int platformIsCharge;
    private int totalRooms;
    private int usedRooms;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would put values into the wrong fields.
     */
    protected PlatformServiceBean(Parcel in) {
        id = in.readString();
        platformIsCharge = in.readInt();
        totalRooms = in.readInt();
        usedRooms = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(platformIsCharge);
        dest.writeInt(totalRooms);
        dest.writeInt(usedRooms);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PlatformServiceBean> CREATOR = new Creator<PlatformServiceBean>() {
        @Override
        public PlatformServiceBean createFromParcel(Parcel in) {
            return new PlatformServiceBean(in);
        }

        @Override
        public PlatformServiceBean[] newArray(int size) {
            return new PlatformServiceBean[size];
        }
    };
}
