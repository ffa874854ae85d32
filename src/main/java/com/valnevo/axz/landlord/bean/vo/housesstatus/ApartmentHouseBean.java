/*
 * Groups a floor-level record (id, owning apartment id, floor number, name and house count) with
 * the rooms on that floor as a nested list, and makes both levels Parcelable. Writing the outer
 * bean writes each room through ApartmentHouseListDTO.writeToParcel, and reading it rebuilds the
 * rooms through that class's CREATOR, so the two classes must stay in step.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ApartmentHouseBean implements Parcelable {
    private String id;
    private String apartmentInfoId;
    private int floor;
    private String name;
    private int floorHouseCount;
    private List<ApartmentHouseListDTO> apartmentHouseList;

    protected ApartmentHouseBean(Parcel in) {
        id = in.readString();
        apartmentInfoId = in.readString();
        floor = in.readInt();
        name = in.readString();
        floorHouseCount = in.readInt();
        // createTypedArrayList pairs with writeTypedList below: it reads a count, then one element
        // per entry via the CREATOR. A null list written there is read back as null, and an empty
        // list as an empty ArrayList.
        apartmentHouseList = in.createTypedArrayList(ApartmentHouseListDTO.CREATOR);
    }

    public static final Creator<ApartmentHouseBean> CREATOR = new Creator<ApartmentHouseBean>() {
        @Override
        public ApartmentHouseBean createFromParcel(Parcel in) {
            return new ApartmentHouseBean(in);
        }

        @Override
        public ApartmentHouseBean[] newArray(int size) {
            return new ApartmentHouseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(apartmentInfoId);
        dest.writeInt(floor);
        dest.writeString(name);
        dest.writeInt(floorHouseCount);
        // This must stay the last write to match the constructor, since the list's length-prefixed
        // entries follow the scalar fields.
        dest.writeTypedList(apartmentHouseList);
    }

    /**
     * Lombok's no-argument constructor restores the default constructor that the protected Parcel
     * constructor would otherwise hide.
     */
    @Data
    @NoArgsConstructor
    public static class ApartmentHouseListDTO implements Parcelable {
        private String id;
        private String houseInfoId;
        private String name; // 房间号
        private int floor; // 楼层
        private int status;
        private String statusName;

        /**
         * The field order (three strings, two ints, then one string) mirrors writeToParcel below.
         */
        protected ApartmentHouseListDTO(Parcel in) {
            id = in.readString();
            houseInfoId = in.readString();
            name = in.readString();
            floor = in.readInt();
            status = in.readInt();
            statusName = in.readString();
        }

        public static final Creator<ApartmentHouseListDTO> CREATOR = new Creator<ApartmentHouseListDTO>() {
            @Override
            public ApartmentHouseListDTO createFromParcel(Parcel in) {
                return new ApartmentHouseListDTO(in);
            }

            @Override
            public ApartmentHouseListDTO[] newArray(int size) {
                return new ApartmentHouseListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(houseInfoId);
            dest.writeString(name);
            dest.writeInt(floor);
            dest.writeInt(status);
            dest.writeString(statusName);
        }
    }
}
