/*
 * Holds one room's status, leasing mode, audit state, edit flag and nested house detail as a
 * Parcelable. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RoomInfoBean implements Parcelable {
    private String id;
    private int houseStatus;
    private String statusName;
    private int leasingMode;
    private int auditStatus;
    private boolean canEdit;
    private AddTenancyArg.HouseInfoDetailArg detailArg;


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later value.
     */
    protected RoomInfoBean(Parcel in) {
        id = in.readString();
        houseStatus = in.readInt();
        statusName = in.readString();
        leasingMode = in.readInt();
        auditStatus = in.readInt();
        // Any nonzero byte becomes true, matching the 1 or 0 byte written for canEdit.
        canEdit = in.readByte() != 0;
        // The nested class's loader is passed so its own CREATOR can be found when unparcelling.
        detailArg = in.readParcelable(AddTenancyArg.HouseInfoDetailArg.class.getClassLoader());
    }

    public static final Creator<RoomInfoBean> CREATOR = new Creator<RoomInfoBean>() {
        @Override
        public RoomInfoBean createFromParcel(Parcel in) {
            return new RoomInfoBean(in);
        }

        @Override
        public RoomInfoBean[] newArray(int size) {
            return new RoomInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(houseStatus);
        dest.writeString(statusName);
        dest.writeInt(leasingMode);
        dest.writeInt(auditStatus);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeParcelable(detailArg, flags);
    }
}
