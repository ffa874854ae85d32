/*
 * Wraps a list of apartment entries together with five int counters. Only the nested ListDTO is
 * Parcelable, so a single entry can go into an Intent or Bundle while the outer wrapper cannot.
 * Each entry pairs numeric codes with display strings for online state, status and housing
 * qualification, and carries three room counts. ListDTO's Parcel constructor and writeToParcel
 * must list the same fields in the same order.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class ApartmentBean {
    private int size;
    private int total;
    private int pages;
    private int lastPage;
    private int firstPage;
    private List<ListDTO> list;

    @Data
    @NoArgsConstructor
    public static class ListDTO implements Parcelable {
        private String id;
        private String name; //公寓名称
        private String address; // 详细地址
        private int totalFloor;// 总层数
        private int totalRooms; //总间数
        private int isOnline;
        private String isOnlineName; //线上状态
        private int status;
        private String statusName; //状态
        private int housingQualification; //住房资质
        private String housingQualificationName;
        private int vacantNum;
        private int checkingInNum;
        private int leaseExpiredNum;
        private int isElectHouseType; //是否可选择房型
        private String houseTypeId;

        /**
         * The read sequence is string, string, string, int, int, int, string, int, string, int,
         * string, int, int, int, int, string, mirroring writeToParcel field for field. A null
         * string written there comes back here as null.
         */
        protected ListDTO(Parcel in) {
            id = in.readString();
            name = in.readString();
            address = in.readString();
            totalFloor = in.readInt();
            totalRooms = in.readInt();
            isOnline = in.readInt();
            isOnlineName = in.readString();
            status = in.readInt();
            statusName = in.readString();
            housingQualification = in.readInt();
            housingQualificationName = in.readString();
            vacantNum = in.readInt();
            checkingInNum = in.readInt();
            leaseExpiredNum = in.readInt();
            isElectHouseType = in.readInt();
            houseTypeId = in.readString();
        }

        /**
         * The framework calls this to rebuild ListDTO objects, for example when a parcelled list
         * or array of entries is read back.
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

        /**
         * Zero means the parcelled form holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(address);
            dest.writeInt(totalFloor);
            dest.writeInt(totalRooms);
            dest.writeInt(isOnline);
            dest.writeString(isOnlineName);
            dest.writeInt(status);
            dest.writeString(statusName);
            dest.writeInt(housingQualification);
            dest.writeString(housingQualificationName);
            dest.writeInt(vacantNum);
            dest.writeInt(checkingInNum);
            dest.writeInt(leaseExpiredNum);
            dest.writeInt(isElectHouseType);
            dest.writeString(houseTypeId);
        }
    }
}
