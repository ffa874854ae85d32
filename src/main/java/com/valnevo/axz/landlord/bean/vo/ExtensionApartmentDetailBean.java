/*
 * Holds the detail of an apartment listing together with its list of house types. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString for both classes. Only the nested
 * house-type class can be written to and rebuilt from an Android Parcel, so its constructor and
 * writeToParcel must keep the same field order.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ExtensionApartmentDetailBean {
    private String address;
    private List<String> assortInfoIdList;
    private String auditFailureReason;
    private String auditFailureType;
    private String auditTime;
    private double averagePrice;
    private String averagePriceStr;
    private String code;
    private int houseNature;
    private String houseNatureName;
    /**
     * Each element is Parcelable on its own, but the enclosing bean does not implement Parcelable.
     */
    private List<HouseTypeListDTO> houseTypeList;
    private String id;
    private String imageUrl;
    private String introduction;
    private String latitude;
    private String longitude;
    private String name;
    private String password;
    private String platformVerificationCoding;
    private String propertyRightCertificateNo;
    private int status;
    private String statusName;
    private String storeInfoId;

    @Data
    public static class HouseTypeListDTO implements Parcelable {
        private List<String> assortInfoIdList;
        private String createTime;
        private int editPower;
        private int hallCount;
        private int houseCount;
        private String houseType;
        private String id;
        private String imageUrl;
        private String introduction;
        private String landlordInfoId;
        private String name;
        private int roomCount;

        /**
         * Declared explicitly because adding the Parcel constructor removes Java's implicit
         * no-argument constructor.
         */
        public HouseTypeListDTO() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a
         * field on only one side shifts every later read.
         */
        protected HouseTypeListDTO(Parcel in) {
            // Pairs with writeStringList, so a null list is read back as null rather than as an
            // empty list.
            this.assortInfoIdList = in.createStringArrayList();
            this.createTime = in.readString();
            this.editPower = in.readInt();
            this.hallCount = in.readInt();
            this.houseCount = in.readInt();
            this.houseType = in.readString();
            this.id = in.readString();
            this.imageUrl = in.readString();
            this.introduction = in.readString();
            this.landlordInfoId = in.readString();
            this.name = in.readString();
            this.roomCount = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(assortInfoIdList);
            dest.writeString(createTime);
            dest.writeInt(editPower);
            dest.writeInt(hallCount);
            dest.writeInt(houseCount);
            dest.writeString(houseType);
            dest.writeString(id);
            dest.writeString(imageUrl);
            dest.writeString(introduction);
            dest.writeString(landlordInfoId);
            dest.writeString(name);
            dest.writeInt(roomCount);
        }

        /**
         * Android finds this factory through the public static field named CREATOR when it
         * rebuilds instances.
         */
        public static final Creator<HouseTypeListDTO> CREATOR = new Creator<HouseTypeListDTO>() {
            @Override
            public HouseTypeListDTO createFromParcel(Parcel in) {
                return new HouseTypeListDTO(in);
            }

            @Override
            public HouseTypeListDTO[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new HouseTypeListDTO[size];
            }
        };
    }

}
