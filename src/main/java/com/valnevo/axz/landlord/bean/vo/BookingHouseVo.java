/*
 * Holds one record of customer, staff, status and time fields, with Lombok generating accessors,
 * equals, hashCode and toString, and lets it be passed between Android components through a
 * Parcel. The parcel constructor and writeToParcel must handle the same fields in the same order,
 * ending with the nested list of follow-up records. Each record in that list is written by its own
 * writeToParcel and rebuilt through its CREATOR.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class BookingHouseVo implements Parcelable {

    private String id;

    private String operateAreaPricingId;

    private String storeInfoId;

    private int type;

    private String businessId;

    private String customerInfoId;

    private String name;

    private String phone;

    private int sex;

    private String sexDescribe;

    private int status;

    private String statusDescribe;

    private String staffInfoId;

    private String staffInfoName;

    private String houseWatchingInfo;

    private String houseWatchTime;

    private int houseWatchTimeType;

    private String houseWatchTimeTypeDescribe;

    private String createTime;

    private List<FollowUpRecordVo> followUpRecordVoList;

    /**
     * Restores fields in exactly the order writeToParcel writes them. Reading out of order would
     * shift every later value and misread int and String slots, so a field added to one method
     * must be added at the same position in the other.
     */
    protected BookingHouseVo(Parcel in) {
        id = in.readString();
        operateAreaPricingId = in.readString();
        storeInfoId = in.readString();
        type = in.readInt();
        businessId = in.readString();
        customerInfoId = in.readString();
        name = in.readString();
        phone = in.readString();
        sex = in.readInt();
        sexDescribe = in.readString();
        status = in.readInt();
        statusDescribe = in.readString();
        staffInfoId = in.readString();
        staffInfoName = in.readString();
        houseWatchingInfo = in.readString();
        houseWatchTime = in.readString();
        houseWatchTimeType = in.readInt();
        houseWatchTimeTypeDescribe = in.readString();
        createTime = in.readString();
        // If a null list was written, createTypedArrayList returns null, so followUpRecordVoList
        // can still be null after unparceling.
        followUpRecordVoList = in.createTypedArrayList(FollowUpRecordVo.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * Parcel. It delegates to the parcel constructor above.
     */
    public static final Creator<BookingHouseVo> CREATOR = new Creator<BookingHouseVo>() {
        @Override
        public BookingHouseVo createFromParcel(Parcel in) {
            return new BookingHouseVo(in);
        }

        @Override
        public BookingHouseVo[] newArray(int size) {
            return new BookingHouseVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(operateAreaPricingId);
        dest.writeString(storeInfoId);
        dest.writeInt(type);
        dest.writeString(businessId);
        dest.writeString(customerInfoId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(sex);
        dest.writeString(sexDescribe);
        dest.writeInt(status);
        dest.writeString(statusDescribe);
        dest.writeString(staffInfoId);
        dest.writeString(staffInfoName);
        dest.writeString(houseWatchingInfo);
        dest.writeString(houseWatchTime);
        dest.writeInt(houseWatchTimeType);
        dest.writeString(houseWatchTimeTypeDescribe);
        dest.writeString(createTime);
        // Writes the list length and then each element through FollowUpRecordVo.writeToParcel. A
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(followUpRecordVoList);
    }

    /**
     * A follow-up entry kept in the outer list. It is parcelled separately so the outer typed-list
     * calls can write and rebuild each element.
     */
    @Data
    public static class FollowUpRecordVo implements Parcelable {

        private String bookingHouseWatchingId;

        private String content;

        private String createUserName;

        private String followUpTime;

        private String id;

        private String staffInfoId;

        /**
         * Sets only three fields. The id, staff and booking reference fields stay null until they
         * are set through setters or read from a parcel.
         */
        public FollowUpRecordVo(String content, String followUpTime, String createUserName) {
            this.content = content;
            this.followUpTime = followUpTime;
            this.createUserName = createUserName;
        }

        /**
         * Must mirror the field order in writeToParcel below, starting with
         * bookingHouseWatchingId.
         */
        protected FollowUpRecordVo(Parcel in) {
            bookingHouseWatchingId = in.readString();
            content = in.readString();
            createUserName = in.readString();
            followUpTime = in.readString();
            id = in.readString();
            staffInfoId = in.readString();
        }

        /**
         * The outer class's createTypedArrayList call uses this to rebuild each list element.
         */
        public static final Creator<FollowUpRecordVo> CREATOR = new Creator<FollowUpRecordVo>() {
            @Override
            public FollowUpRecordVo createFromParcel(Parcel in) {
                return new FollowUpRecordVo(in);
            }

            @Override
            public FollowUpRecordVo[] newArray(int size) {
                return new FollowUpRecordVo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookingHouseWatchingId);
            dest.writeString(content);
            dest.writeString(createUserName);
            dest.writeString(followUpTime);
            dest.writeString(id);
            dest.writeString(staffInfoId);
        }
    }
}
