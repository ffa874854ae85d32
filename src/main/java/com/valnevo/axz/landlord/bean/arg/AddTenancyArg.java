/*
 * Carries the data for adding a tenancy as an Android Parcelable, so it can be passed between
 * components. A list of nested detail entries travels inside it. Each class writes its fields in a
 * fixed order and reads them back in that same order, and the nested class's CREATOR is what
 * rebuilds the list.
 */
package com.valnevo.axz.landlord.bean.arg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. It also adds the public
 * no-arg constructor, which callers use to build an instance before parceling it.
 */
@Data
@NoArgsConstructor
public class AddTenancyArg implements Parcelable {
    private String storeInfoId;
    private String housingEstate;
    private String address;
    private String longitude;
    private String latitude;
    private String areaId;
    private String password;
    private int leasingMode;
    private String houseTypeId;
    private String name;
    private String building;
    private String unit;
    private String floor;
    private String room;
    private String wifiNo;
    private String wifiPassword;
    private int houseNature;
    private String fullAddress;
    private List<HouseInfoDetailArg> houseInfoDetailList;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so if a field is added or reordered on one side only, every later value shifts. For example,
     * the int leasingMode sits between password and houseTypeId.
     */
    protected AddTenancyArg(Parcel in) {
        storeInfoId = in.readString();
        housingEstate = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        areaId = in.readString();
        password = in.readString();
        leasingMode = in.readInt();
        houseTypeId = in.readString();
        name = in.readString();
        building = in.readString();
        unit = in.readString();
        floor = in.readString();
        room = in.readString();
        wifiNo = in.readString();
        wifiPassword = in.readString();
        houseNature = in.readInt();
        fullAddress = in.readString();
        // A null list written by writeTypedList comes back as null here, and an empty list comes
        // back empty. Each element is rebuilt through HouseInfoDetailArg.CREATOR.
        houseInfoDetailList = in.createTypedArrayList(HouseInfoDetailArg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeInfoId);
        dest.writeString(housingEstate);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(areaId);
        dest.writeString(password);
        dest.writeInt(leasingMode);
        dest.writeString(houseTypeId);
        dest.writeString(name);
        dest.writeString(building);
        dest.writeString(unit);
        dest.writeString(floor);
        dest.writeString(room);
        dest.writeString(wifiNo);
        dest.writeString(wifiPassword);
        dest.writeInt(houseNature);
        dest.writeString(fullAddress);
        // Writes the element count, then calls each element's own writeToParcel.
        dest.writeTypedList(houseInfoDetailList);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are held in the parceled data.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<AddTenancyArg> CREATOR = new Creator<AddTenancyArg>() {
        @Override
        public AddTenancyArg createFromParcel(Parcel in) {
            return new AddTenancyArg(in);
        }

        @Override
        public AddTenancyArg[] newArray(int size) {
            return new AddTenancyArg[size];
        }
    };

    /**
     * Holds the data of one entry in houseInfoDetailList, and is parceled independently of the
     * outer class.
     */
    @Data
    @NoArgsConstructor
    public static class HouseInfoDetailArg implements Parcelable {
        private String name;
        private String area;
        private double price;
        private int checkIn;
        private int orientation;
        private String imageUrl;
        private int isRent;

        /**
         * Must mirror the write order below: two strings, a double, two ints, a string, then an
         * int.
         */
        protected HouseInfoDetailArg(Parcel in) {
            name = in.readString();
            area = in.readString();
            price = in.readDouble();
            checkIn = in.readInt();
            orientation = in.readInt();
            imageUrl = in.readString();
            isRent = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(area);
            dest.writeDouble(price);
            dest.writeInt(checkIn);
            dest.writeInt(orientation);
            dest.writeString(imageUrl);
            dest.writeInt(isRent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's constructor passes this creator to createTypedArrayList to rebuild
         * each list element.
         */
        public static final Creator<HouseInfoDetailArg> CREATOR = new Creator<HouseInfoDetailArg>() {
            @Override
            public HouseInfoDetailArg createFromParcel(Parcel in) {
                return new HouseInfoDetailArg(in);
            }

            @Override
            public HouseInfoDetailArg[] newArray(int size) {
                return new HouseInfoDetailArg[size];
            }
        };
    }
}
