/*
 * Holds one bill record as a Lombok bean that Android can pass between components inside a Parcel.
 * Every field is a String or a primitive int, so writeToParcel writes each one directly without
 * presence flags. The Parcel constructor must read them back in that same sequence, and CREATOR is
 * the entry point the platform uses to rebuild the object.
 */
package com.valnevo.axz.landlord.bean.vo.makenote;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class MakeNoteVo implements Parcelable {

    private String id;

    private String customerBillId;

    private String customerBillDetailId;

    private String amount;

    private String typeName;

    private int type;

    private int project;

    private String projectName;

    private int payWay;

    private String payWayName;

    private String houseInfoDetailId;

    private String apartmentInfoId;

    private String payTime;

    private String address;

    private String remark;


    public MakeNoteVo() {
    }

    /**
     * Reads in the exact order writeToParcel writes. String fields may come back null, while type,
     * project and payWay always come back as numbers, 0 if they were never set.
     */
    protected MakeNoteVo(Parcel in) {
        id = in.readString();
        customerBillId = in.readString();
        customerBillDetailId = in.readString();
        amount = in.readString();
        typeName = in.readString();
        type = in.readInt();
        project = in.readInt();
        projectName = in.readString();
        payWay = in.readInt();
        payWayName = in.readString();
        houseInfoDetailId = in.readString();
        apartmentInfoId = in.readString();
        payTime = in.readString();
        address = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customerBillId);
        dest.writeString(customerBillDetailId);
        dest.writeString(amount);
        dest.writeString(typeName);
        // The int fields sit between string fields, so a field inserted anywhere must take the
        // same position in the constructor.
        dest.writeInt(type);
        dest.writeInt(project);
        dest.writeString(projectName);
        dest.writeInt(payWay);
        dest.writeString(payWayName);
        dest.writeString(houseInfoDetailId);
        dest.writeString(apartmentInfoId);
        dest.writeString(payTime);
        dest.writeString(address);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field that Android finds by name to unmarshal single objects and arrays.
     */
    public static final Creator<MakeNoteVo> CREATOR = new Creator<MakeNoteVo>() {
        @Override
        public MakeNoteVo createFromParcel(Parcel in) {
            return new MakeNoteVo(in);
        }

        @Override
        public MakeNoteVo[] newArray(int size) {
            return new MakeNoteVo[size];
        }
    };
}
