/*
 * Holds one page of meter records plus paging counts, with Lombok generating accessors, equals,
 * hashCode and toString. Each record is Android-Parcelable, so it can be written to and rebuilt
 * from a Parcel.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MeterPageBean {

    private int firstPage;
    private int lastPage;
    private List<ListDTO> list;
    private int pages;
    private int size;
    private int total;

    /**
     * A single meter record that round-trips through a Parcel. The record is rebuilt by CREATOR,
     * which calls the Parcel constructor.
     */
    @Data
    @ToString
    public static class ListDTO implements Parcelable {

        private String houseName;
        private String houseNumber;
        private String id;
        private String installDesc;
        private int installType;
        private int isOnline;
        private String isOnlineDesc;
        private String jdqzt;
        private String jdqztDesc;
        private String meterNo;
        private int status;
        private String statusDesc;
        private int type;
        private int houseStatus;
        private String houseStatusDesc;
        private String deviceModel;

        /**
         * Declaring the Parcel constructor removes Java's implicit default, so this keeps a
         * no-argument way to build an instance.
         */
        public ListDTO() {
        }

        /**
         * Reads the sixteen values in exactly the order writeToParcel writes them. A Parcel
         * carries no field names, so reordering or adding a field in only one of the two methods
         * shifts every later value, for example reading an int where a string was written.
         */
        protected ListDTO(Parcel in) {
            houseName = in.readString();
            houseNumber = in.readString();
            id = in.readString();
            installDesc = in.readString();
            installType = in.readInt();
            isOnline = in.readInt();
            isOnlineDesc = in.readString();
            jdqzt = in.readString();
            jdqztDesc = in.readString();
            meterNo = in.readString();
            status = in.readInt();
            statusDesc = in.readString();
            type = in.readInt();
            houseStatus = in.readInt();
            houseStatusDesc = in.readString();
            deviceModel = in.readString();
        }

        /**
         * The flags argument is not used here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(houseName);
            dest.writeString(houseNumber);
            dest.writeString(id);
            dest.writeString(installDesc);
            dest.writeInt(installType);
            dest.writeInt(isOnline);
            dest.writeString(isOnlineDesc);
            dest.writeString(jdqzt);
            dest.writeString(jdqztDesc);
            dest.writeString(meterNo);
            dest.writeInt(status);
            dest.writeString(statusDesc);
            dest.writeInt(type);
            dest.writeInt(houseStatus);
            dest.writeString(houseStatusDesc);
            dest.writeString(deviceModel);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android requires this static field to recreate records. newArray supplies typed arrays
         * of the requested size.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };
    }
}
