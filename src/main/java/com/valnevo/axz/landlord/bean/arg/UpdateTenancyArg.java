/*
 * Carries a tenancy update, including a list of detail entries, so it can pass between Android
 * components as a Parcelable. The outer class and its nested detail class each write their fields
 * in a fixed order in writeToParcel. Each reads them back in that same order in a Parcel
 * constructor, which is reached through a static CREATOR. The outer class delegates its list to
 * the nested CREATOR, so both orders must stay in step with their readers.
 */
package com.valnevo.axz.landlord.bean.arg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class UpdateTenancyArg implements Parcelable {
    private String id;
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

    public UpdateTenancyArg() {
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. A Parcel stores no field
     * names, so changing one side alone shifts every later value.
     */
    protected UpdateTenancyArg(Parcel in) {
        id = in.readString();
        storeInfoId = in.readString();
        housingEstate = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        areaId = in.readString();
        password = in.readString();
        // leasingMode and houseNature are ints read at their exact positions, and swapping a
        // readInt with a readString would misread the rest of the stream.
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
        // Pairs with writeTypedList below and rebuilds each element through
        // HouseInfoDetailArg.CREATOR.
        houseInfoDetailList = in.createTypedArrayList(HouseInfoDetailArg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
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
        // Each element is written by its own writeToParcel, so the nested class's field order
        // becomes part of this stream.
        dest.writeTypedList(houseInfoDetailList);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by name when unparceling, for example from an Intent
     * extra.
     */
    public static final Creator<UpdateTenancyArg> CREATOR = new Creator<UpdateTenancyArg>() {
        @Override
        public UpdateTenancyArg createFromParcel(Parcel in) {
            return new UpdateTenancyArg(in);
        }

        @Override
        public UpdateTenancyArg[] newArray(int size) {
            return new UpdateTenancyArg[size];
        }
    };

    /**
     * Element type of houseInfoDetailList, parceled under the same write-then-read-in-order rule.
     */
    @Data
    public static class HouseInfoDetailArg implements Parcelable {
        private String id;
        private String name;
        private String area;
        private double price;
        private int checkIn;
        private int orientation;
        private String imageUrl;
        private int isRent;

        public HouseInfoDetailArg() {
        }

        /**
         * Reads String, String, String, double, int, int, String, int, matching writeToParcel
         * field for field.
         */
        protected HouseInfoDetailArg(Parcel in) {
            id = in.readString();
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
            dest.writeString(id);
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
