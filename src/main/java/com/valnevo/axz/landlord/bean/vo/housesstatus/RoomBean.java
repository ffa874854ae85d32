/*
 * Holds one room's listing, status and rent-type fields and lets Android pass it between
 * components inside a Parcel. writeToParcel flattens the fields in a fixed order. The protected
 * Parcel constructor reads them back in that same order. CREATOR is the hook the platform uses to
 * rebuild single instances and arrays, so it is what connects the two directions.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomBean implements Parcelable {

    private int leasingMode;
    private String housingEstate;
    private String houseCount;
    private String id;
    private String houseNumber;
    private String housingQualification;
    private String putOnRecord;
    private String status;
    private String statusName;
    private String houseId;
    private String name;
    private String displayData;
    private String price;
    private int houseStatus;
    private String houseStatusName;
    private String rentType;
    private String rentTypeName;
    /**
     * Creates an empty instance to be filled through setters; every String field starts as null
     * and both int fields start as 0.
     */
    public RoomBean() {}

    public int getLeasingMode() {
        return leasingMode;
    }

    public void setLeasingMode(int leasingMode) {
        this.leasingMode = leasingMode;
    }

    public String getHousingEstate() {
        return housingEstate;
    }

    public void setHousingEstate(String housingEstate) {
        this.housingEstate = housingEstate;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHousingQualification() {
        return housingQualification;
    }

    public void setHousingQualification(String housingQualification) {
        this.housingQualification = housingQualification;
    }

    public String getPutOnRecord() {
        return putOnRecord;
    }

    public void setPutOnRecord(String putOnRecord) {
        this.putOnRecord = putOnRecord;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayData() {
        return displayData;
    }

    public void setDisplayData(String displayData) {
        this.displayData = displayData;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(int houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getHouseStatusName() {
        return houseStatusName;
    }

    public void setHouseStatusName(String houseStatusName) {
        this.houseStatusName = houseStatusName;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getRentTypeName() {
        return rentTypeName;
    }

    public void setRentTypeName(String rentTypeName) {
        this.rentTypeName = rentTypeName;
    }

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel stores values by position and not
     * by name. Of the 17 fields, 2 are ints, at positions 1 and 14, and the rest are strings. If a
     * new field is added to one method but not the other, every value after it is read into the
     * wrong field.
     */
    protected RoomBean(Parcel in) {
        leasingMode = in.readInt();
        housingEstate = in.readString();
        houseCount = in.readString();
        id = in.readString();
        houseNumber = in.readString();
        housingQualification = in.readString();
        putOnRecord = in.readString();
        status = in.readString();
        statusName = in.readString();
        houseId = in.readString();
        name = in.readString();
        displayData = in.readString();
        price = in.readString();
        // houseStatus is the second int, read between price and houseStatusName to match its place
        // on the write side.
        houseStatus = in.readInt();
        houseStatusName = in.readString();
        rentType = in.readString();
        rentTypeName = in.readString();
    }

    /**
     * The flags argument is not used. A null String is written with writeString and comes back as
     * null from readString, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leasingMode);
        dest.writeString(housingEstate);
        dest.writeString(houseCount);
        dest.writeString(id);
        dest.writeString(houseNumber);
        dest.writeString(housingQualification);
        dest.writeString(putOnRecord);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(houseId);
        dest.writeString(name);
        dest.writeString(displayData);
        dest.writeString(price);
        dest.writeInt(houseStatus);
        dest.writeString(houseStatusName);
        dest.writeString(rentType);
        dest.writeString(rentTypeName);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the exact name CREATOR through reflection when unparceling, so
     * it must stay public, static and final.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in write
            // order.
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };
}
