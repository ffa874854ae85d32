/*
 * Models a lock attached to a house position. It holds an int position code, a position name, and
 * a nested DTO with the lock's identifiers, signal, charge, sw string, status and address. Both
 * classes implement Parcelable so the pair can travel through Android Intents or Bundles. The
 * outer writeToParcel nests the DTO with writeParcelable, and the outer Parcel constructor
 * rebuilds it with readParcelable. Lombok @Data supplies accessors, equals, hashCode and toString
 * for fields that have no hand-written method.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * @ClassName HouseLockBean
 */
@Data
public class HouseLockBean implements Parcelable {
    /**
     * Held as an int, so a bean built with the no-argument constructor and never set carries 0,
     * which is none of the listed codes.
     */
    private int lockPositionType;//位置类型（1:指定位置、2:房间外、3:房间内(门)、4:小区、5:公寓、6:房间内(柜子)）
    /**
     * 位置名称
     */
    private String lockPosition;
    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null, so
     * a bean without lock details still round-trips.
     */
    private HouseLockVoDTO houseLockVo;

    @Data
    public static class HouseLockVoDTO implements Parcelable {
        private String id;
        private String lockModelId;
        private String imei;
        private String lockSignal;
        private String electricity;

        /**
         * Hand-written accessors here stop Lombok from generating its own for the same fields, so
         * editing one changes what every caller sees.
         */
        public void setSw(String sw) {
            this.sw = sw;
        }

        /**
         * 房间以内：门:sw,内
         * 机柜:sw,右
         * 小区电梯：slave,id
         */
        private String sw;
        /**
         * The numeric status and its display text statusName are stored independently; nothing in
         * this class keeps them consistent.
         */
        private int status;
        private String statusName;
        private String lockModelName;
        private String lockAddress;
        private String addressDetail;

        public void setId(String id) {
            this.id = id;
        }

        public void setLockModelId(String lockModelId) {
            this.lockModelId = lockModelId;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLockSignal(String lockSignal) {
            this.lockSignal = lockSignal;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setLockModelName(String lockModelName) {
            this.lockModelName = lockModelName;
        }

        public void setLockAddress(String lockAddress) {
            this.lockAddress = lockAddress;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getId() {
            return id;
        }

        public String getLockModelId() {
            return lockModelId;
        }

        public String getImei() {
            return imei;
        }

        public String getLockSignal() {
            return lockSignal;
        }

        public String getElectricity() {
            return electricity;
        }

        public String getSw() {
            return sw;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getLockModelName() {
            return lockModelName;
        }

        public String getLockAddress() {
            return lockAddress;
        }

        public String getAddressDetail() {
            return addressDetail;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eleven values in field order, with status as the only int; the Parcel constructor
         * below depends on this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.lockModelId);
            dest.writeString(this.imei);
            dest.writeString(this.lockSignal);
            dest.writeString(this.electricity);
            dest.writeString(this.sw);
            dest.writeInt(this.status);
            dest.writeString(this.statusName);
            dest.writeString(this.lockModelName);
            dest.writeString(this.lockAddress);
            dest.writeString(this.addressDetail);
        }

        public HouseLockVoDTO() {
        }

        /**
         * Reads back in the write order; inserting a field in only one of the two methods shifts
         * every later value into the wrong field.
         */
        protected HouseLockVoDTO(Parcel in) {
            this.id = in.readString();
            this.lockModelId = in.readString();
            this.imei = in.readString();
            this.lockSignal = in.readString();
            this.electricity = in.readString();
            this.sw = in.readString();
            this.status = in.readInt();
            this.statusName = in.readString();
            this.lockModelName = in.readString();
            this.lockAddress = in.readString();
            this.addressDetail = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild instances,
         * including the nested one read by HouseLockBean.
         */
        public static final Creator<HouseLockVoDTO> CREATOR = new Creator<HouseLockVoDTO>() {
            @Override
            public HouseLockVoDTO createFromParcel(Parcel source) {
                return new HouseLockVoDTO(source);
            }

            @Override
            public HouseLockVoDTO[] newArray(int size) {
                return new HouseLockVoDTO[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lockPositionType);
        dest.writeString(this.lockPosition);
        // Passes flags through and writes the DTO's class name ahead of its fields, which is why
        // the reader must supply a class loader.
        dest.writeParcelable(this.houseLockVo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HouseLockBean() {
    }

    protected HouseLockBean(Parcel in) {
        this.lockPositionType = in.readInt();
        this.lockPosition = in.readString();
        // Uses the DTO's class loader so the nested class can be resolved when the Parcel is
        // unmarshalled.
        this.houseLockVo = in.readParcelable(HouseLockVoDTO.class.getClassLoader());
    }

    /**
     * Required Parcelable factory; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<HouseLockBean> CREATOR = new Creator<HouseLockBean>() {
        @Override
        public HouseLockBean createFromParcel(Parcel source) {
            return new HouseLockBean(source);
        }

        @Override
        public HouseLockBean[] newArray(int size) {
            return new HouseLockBean[size];
        }
    };
}
