/*
 * Holds one meter record with its house, billing and status fields, and lets Android pass it
 * between components as a Parcel. Lombok generates the getters, setters, equals, hashCode,
 * toString and a public no-argument constructor. The protected Parcel constructor, reached through
 * CREATOR, rebuilds an instance from what writeToParcel wrote. A Parcel carries no field names, so
 * both methods must handle the same fields in the same order with matching types.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MeterInfoFromHouseBean implements Parcelable {
    /**
     * Some values, such as balance, price and reminderBalance, are strings, while reading is a
     * double; each field's Parcel read and write calls must use the matching type.
     */
    private String allowArrears;
    private int autoCloses;
    private String balance;
    private int chargingMode;
    private String houseAddress;
    private String houseInfoDetailId;
    private String houseInfoId;
    private String houseName;
    private int houseStatus;
    private String houseStatusDesc;
    private String houseTitleName;
    private int houseType;
    private String id;
    private String installDesc;
    private int installType;
    private int isContract;
    private int isOnline;
    private String isOnlineDesc;
    private String jdqzt;
    private String jdqztDesc;
    private String lastTelletTime;
    private int leasingMode;
    private String leasingModeDesc;
    private String meterNo;
    private String meterPriceId;
    private String name;
    private String price;
    private double reading;
    private String reminderBalance;
    private int type;
    private String unitType;
    private String deviceModel;

    /**
     * Reads the fields strictly in the order writeToParcel wrote them; a swapped or skipped line
     * shifts every later value, so a readInt where a string was written garbles the rest of the
     * object.
     */
    protected MeterInfoFromHouseBean(Parcel in) {
        allowArrears = in.readString();
        autoCloses = in.readInt();
        balance = in.readString();
        chargingMode = in.readInt();
        houseAddress = in.readString();
        houseInfoDetailId = in.readString();
        houseInfoId = in.readString();
        houseName = in.readString();
        houseStatus = in.readInt();
        houseStatusDesc = in.readString();
        houseTitleName = in.readString();
        houseType = in.readInt();
        id = in.readString();
        installDesc = in.readString();
        installType = in.readInt();
        isContract = in.readInt();
        isOnline = in.readInt();
        isOnlineDesc = in.readString();
        jdqzt = in.readString();
        jdqztDesc = in.readString();
        lastTelletTime = in.readString();
        leasingMode = in.readInt();
        leasingModeDesc = in.readString();
        meterNo = in.readString();
        meterPriceId = in.readString();
        name = in.readString();
        price = in.readString();
        // reading is the only double, so this readDouble must sit at the same position as the
        // writeDouble in writeToParcel.
        reading = in.readDouble();
        reminderBalance = in.readString();
        type = in.readInt();
        unitType = in.readString();
        deviceModel = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * be named CREATOR.
     */
    public static final Creator<MeterInfoFromHouseBean> CREATOR = new Creator<MeterInfoFromHouseBean>() {
        @Override
        public MeterInfoFromHouseBean createFromParcel(Parcel in) {
            return new MeterInfoFromHouseBean(in);
        }

        @Override
        public MeterInfoFromHouseBean[] newArray(int size) {
            // Used for typed array reads from a Parcel; every element starts as null.
            return new MeterInfoFromHouseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data contains no file descriptors; every field is a string or a
        // primitive.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allowArrears);
        dest.writeInt(autoCloses);
        dest.writeString(balance);
        dest.writeInt(chargingMode);
        dest.writeString(houseAddress);
        dest.writeString(houseInfoDetailId);
        dest.writeString(houseInfoId);
        dest.writeString(houseName);
        dest.writeInt(houseStatus);
        dest.writeString(houseStatusDesc);
        dest.writeString(houseTitleName);
        dest.writeInt(houseType);
        dest.writeString(id);
        dest.writeString(installDesc);
        dest.writeInt(installType);
        dest.writeInt(isContract);
        dest.writeInt(isOnline);
        dest.writeString(isOnlineDesc);
        dest.writeString(jdqzt);
        dest.writeString(jdqztDesc);
        dest.writeString(lastTelletTime);
        dest.writeInt(leasingMode);
        dest.writeString(leasingModeDesc);
        dest.writeString(meterNo);
        dest.writeString(meterPriceId);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeDouble(reading);
        dest.writeString(reminderBalance);
        dest.writeInt(type);
        dest.writeString(unitType);
        // deviceModel comes last in both methods, so a field appended after it leaves the earlier
        // positions unchanged.
        dest.writeString(deviceModel);
    }
}
