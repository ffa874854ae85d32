/*
 * Carries a list of RoomBean across an Android Parcel, with the same layout as CotenancyBean. The
 * list is written with writeTypedList and read back with RoomBean.CREATOR in the Parcel
 * constructor that CREATOR calls.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EntireTenancyBean implements Parcelable {
    private List<RoomBean> roomBeans;

    public EntireTenancyBean() {
    }

    public EntireTenancyBean(List<RoomBean> roomBeans) {
        this.roomBeans = roomBeans;
    }

    protected EntireTenancyBean(Parcel in) {
        // A null list written by writeTypedList comes back as null here, so getRoomBeans can
        // return null after unparceling.
        roomBeans = in.createTypedArrayList(RoomBean.CREATOR);
    }

    public List<RoomBean> getRoomBeans() {
        return roomBeans;
    }

    public void setRoomBeans(List<RoomBean> roomBeans) {
        this.roomBeans = roomBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(roomBeans);
    }

    public static final Creator<EntireTenancyBean> CREATOR = new Creator<EntireTenancyBean>() {
        @Override
        public EntireTenancyBean createFromParcel(Parcel in) {
            return new EntireTenancyBean(in);
        }

        @Override
        public EntireTenancyBean[] newArray(int size) {
            return new EntireTenancyBean[size];
        }
    };

}
