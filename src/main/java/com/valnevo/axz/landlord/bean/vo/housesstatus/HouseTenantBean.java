/*
 * Carries a contract's tenant roster: a contract id, two integer counts and a list of tenant
 * entries. Each entry holds identity, contact, type and check-in status fields. Only the nested
 * entry class is Parcelable, so single entries or lists of them can go into Intents or Bundles,
 * but the outer bean cannot be parceled as a whole. Lombok @Data generates the outer class's
 * accessors and the value methods of both classes.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
public class HouseTenantBean {
    private String contractInfoId;
    /**
     * Primitive counts default to 0 when the source data omits them, so 0 cannot be told apart
     * from absent.
     */
    private int checkInStint;
    private int checkInSum;

    /**
     * Stays null until set, and the Lombok getter returns the field as stored, so callers need a
     * null check before iterating.
     */
    private List<TenantInfoListDTO> tenantInfoList;

    @Data
    @ToString
    public static class TenantInfoListDTO implements Parcelable {

        private String id;
        private int type;
        private String typeName;
        private String name;
        private String phone;
        private int status;
        private String checkInStatusName;
        /**
         * A plain int with no constants in this class; LivingPersonBean uses 1 and 2 for its field
         * of the same name.
         */
        private int isAdult;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCheckInStatusName(String checkInStatusName) {
            this.checkInStatusName = checkInStatusName;
        }

        public void setIsAdult(int isAdult) {
            this.isAdult = isAdult;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public String getCheckInStatusName() {
            return checkInStatusName;
        }

        public int getIsAdult() {
            return isAdult;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight values in declaration order: type, status and isAdult as ints, the rest as
         * strings. The Parcel constructor reads them back in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.typeName);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeInt(this.status);
            dest.writeString(this.checkInStatusName);
            dest.writeInt(this.isAdult);
        }

        public TenantInfoListDTO() {
        }

        /**
         * Must mirror writeToParcel; reading type before id, for example, would misalign every
         * following value.
         */
        protected TenantInfoListDTO(Parcel in) {
            this.id = in.readString();
            this.type = in.readInt();
            this.typeName = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.status = in.readInt();
            this.checkInStatusName = in.readString();
            this.isAdult = in.readInt();
        }

        /**
         * Android finds this factory by the name CREATOR; newArray gives an array of nulls of the
         * requested size.
         */
        public static final Creator<TenantInfoListDTO> CREATOR = new Creator<TenantInfoListDTO>() {
            @Override
            public TenantInfoListDTO createFromParcel(Parcel source) {
                return new TenantInfoListDTO(source);
            }

            @Override
            public TenantInfoListDTO[] newArray(int size) {
                return new TenantInfoListDTO[size];
            }
        };
    }
}
