/*
 * Wraps a list of RoomBean so it can be passed through an Android Parcel. writeToParcel writes the
 * list as typed parcelables, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads the list back with RoomBean.CREATOR.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CotenancyBean implements Parcelable {
    private List<RoomBean> roomBeans;

    public CotenancyBean() {
    }

    public CotenancyBean(List<RoomBean> roomBeans) {
        this.roomBeans = roomBeans;
    }

    protected CotenancyBean(Parcel in) {
        // Must read the same typed-list form that writeToParcel writes, or the list will not
        // decode.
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

    /**
     * Parcelable requires this field, and the framework calls it to rebuild instances.
     */
    public static final Creator<CotenancyBean> CREATOR = new Creator<CotenancyBean>() {
        @Override
        public CotenancyBean createFromParcel(Parcel in) {
            return new CotenancyBean(in);
        }

        @Override
        public CotenancyBean[] newArray(int size) {
            return new CotenancyBean[size];
        }
    };

}
