/*
 * Holds one lock record together with the store, apartment and house data attached to it, and
 * moves it between Android components as a Parcelable. Lombok's @Data supplies the getters and
 * setters, while equals, hashCode and toString are written out by hand and read every field
 * through those getters. The Parcel constructor and writeToParcel form a pair: they must visit the
 * same 34 fields in the same order with the same read and write types. CREATOR is how Android
 * rebuilds an instance from a Parcel, by calling that protected constructor. Adding, removing or
 * reordering a field therefore means editing equals, hashCode, toString and both parcel methods
 * together.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok generates a getter and setter for each field. Because equals, hashCode and toString are
 * declared explicitly, Lombok does not generate its own versions, so none of them updates itself
 * when fields change.
 */
@Data
public class LockInfoBean implements Parcelable {

    /**
     * The 26 String fields may be null. Parcel.writeString and readString carry a null through
     * unchanged, so a null survives a parcel round trip as null, not as an empty string.
     */
    private String id;
    private String operateAreaPricingId;
    private String storeInfoId;
    private String houseInfoId;
    private String houseInfoDetailId;
    private String lockModelId;
    private String thirdLockId;
    private String imei;
    /**
     * The eight int fields (isOnline, status, houseType, houseLeasingMode, houseDetailStatus,
     * type, isWifi, offPassword) default to 0 when never set, and equals and hashCode treat them
     * by plain value.
     */
    private int isOnline;
    private String lastTelletTime;
    private String lastOpenTime;
    private String lockSignal;
    private String electricity;
    private String sw;
    private int status;
    private String statusName;
    private String lockModelName;
    private String apartmentInfoId;
    private String apartmentInfoName;
    private String houseFloor;
    private String housingEstate;
    private String address;
    private String houseInfoName;
    private String houseInfoDetailName;
    private String houseNumber;
    private int houseType;
    private String houseTypeName;
    private int houseLeasingMode;
    private String houseLeasingModeName;
    private int houseDetailStatus;
    private String houseDetailStatusName;
    private int type;
    private int isWifi;
    private int offPassword;

    /**
     * Leaves every String null and every int 0. Declaring the protected Parcel constructor removes
     * Java's implicit default constructor, so this one is needed for any code that builds an empty
     * bean and fills it through setters.
     */
    public LockInfoBean() {}

    /**
     * Used by equals to keep comparison symmetric with subclasses. A subclass that overrides this
     * to accept only its own type makes equals return false in both directions against a plain
     * LockInfoBean.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LockInfoBean;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing an object with itself returns at once, without walking the 34 fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a null check.
        if (!(o instanceof LockInfoBean)) return false;
        LockInfoBean other = (LockInfoBean) o;
        // The question goes to the other object rather than this one, so a subclass that narrows
        // canEqual can refuse the comparison even when this side would accept it.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Null-safe comparison used for every String field. Two nulls match, null against a value
        // fails, and two values fall through to String.equals. For example, id null against id "7"
        // returns false, and "7" against "7" moves on to the next field.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$operateAreaPricingId = this.getOperateAreaPricingId();
        Object other$operateAreaPricingId = other.getOperateAreaPricingId();
        if (this$operateAreaPricingId == null ? other$operateAreaPricingId != null : !this$operateAreaPricingId.equals(other$operateAreaPricingId))
            return false;
        Object this$storeInfoId = this.getStoreInfoId();
        Object other$storeInfoId = other.getStoreInfoId();
        if (this$storeInfoId == null ? other$storeInfoId != null : !this$storeInfoId.equals(other$storeInfoId))
            return false;
        Object this$houseInfoId = this.getHouseInfoId();
        Object other$houseInfoId = other.getHouseInfoId();
        if (this$houseInfoId == null ? other$houseInfoId != null : !this$houseInfoId.equals(other$houseInfoId))
            return false;
        Object this$houseInfoDetailId = this.getHouseInfoDetailId();
        Object other$houseInfoDetailId = other.getHouseInfoDetailId();
        if (this$houseInfoDetailId == null ? other$houseInfoDetailId != null : !this$houseInfoDetailId.equals(other$houseInfoDetailId))
            return false;
        Object this$lockModelId = this.getLockModelId();
        Object other$lockModelId = other.getLockModelId();
        if (this$lockModelId == null ? other$lockModelId != null : !this$lockModelId.equals(other$lockModelId))
            return false;
        Object this$thirdLockId = this.getThirdLockId();
        Object other$thirdLockId = other.getThirdLockId();
        if (this$thirdLockId == null ? other$thirdLockId != null : !this$thirdLockId.equals(other$thirdLockId))
            return false;
        Object this$imei = this.getImei();
        Object other$imei = other.getImei();
        if (this$imei == null ? other$imei != null : !this$imei.equals(other$imei)) return false;
        // Int fields compare with !=, so isOnline 0 against 1 returns false immediately. Fields
        // are checked in declaration order and the first mismatch ends the method.
        if (this.getIsOnline() != other.getIsOnline()) return false;
        Object this$lastTelletTime = this.getLastTelletTime();
        Object other$lastTelletTime = other.getLastTelletTime();
        if (this$lastTelletTime == null ? other$lastTelletTime != null : !this$lastTelletTime.equals(other$lastTelletTime))
            return false;
        Object this$lastOpenTime = this.getLastOpenTime();
        Object other$lastOpenTime = other.getLastOpenTime();
        if (this$lastOpenTime == null ? other$lastOpenTime != null : !this$lastOpenTime.equals(other$lastOpenTime))
            return false;
        Object this$lockSignal = this.getLockSignal();
        Object other$lockSignal = other.getLockSignal();
        if (this$lockSignal == null ? other$lockSignal != null : !this$lockSignal.equals(other$lockSignal))
            return false;
        Object this$electricity = this.getElectricity();
        Object other$electricity = other.getElectricity();
        if (this$electricity == null ? other$electricity != null : !this$electricity.equals(other$electricity))
            return false;
        Object this$sw = this.getSw();
        Object other$sw = other.getSw();
        if (this$sw == null ? other$sw != null : !this$sw.equals(other$sw)) return false;
        if (this.getStatus() != other.getStatus()) return false;
        Object this$statusName = this.getStatusName();
        Object other$statusName = other.getStatusName();
        if (this$statusName == null ? other$statusName != null : !this$statusName.equals(other$statusName))
            return false;
        Object this$lockModelName = this.getLockModelName();
        Object other$lockModelName = other.getLockModelName();
        if (this$lockModelName == null ? other$lockModelName != null : !this$lockModelName.equals(other$lockModelName))
            return false;
        Object this$apartmentInfoId = this.getApartmentInfoId();
        Object other$apartmentInfoId = other.getApartmentInfoId();
        if (this$apartmentInfoId == null ? other$apartmentInfoId != null : !this$apartmentInfoId.equals(other$apartmentInfoId))
            return false;
        Object this$apartmentInfoName = this.getApartmentInfoName();
        Object other$apartmentInfoName = other.getApartmentInfoName();
        if (this$apartmentInfoName == null ? other$apartmentInfoName != null : !this$apartmentInfoName.equals(other$apartmentInfoName))
            return false;
        Object this$houseFloor = this.getHouseFloor();
        Object other$houseFloor = other.getHouseFloor();
        if (this$houseFloor == null ? other$houseFloor != null : !this$houseFloor.equals(other$houseFloor))
            return false;
        Object this$housingEstate = this.getHousingEstate();
        Object other$housingEstate = other.getHousingEstate();
        if (this$housingEstate == null ? other$housingEstate != null : !this$housingEstate.equals(other$housingEstate))
            return false;
        Object this$address = this.getAddress();
        Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address))
            return false;
        Object this$houseInfoName = this.getHouseInfoName();
        Object other$houseInfoName = other.getHouseInfoName();
        if (this$houseInfoName == null ? other$houseInfoName != null : !this$houseInfoName.equals(other$houseInfoName))
            return false;
        Object this$houseInfoDetailName = this.getHouseInfoDetailName();
        Object other$houseInfoDetailName = other.getHouseInfoDetailName();
        if (this$houseInfoDetailName == null ? other$houseInfoDetailName != null : !this$houseInfoDetailName.equals(other$houseInfoDetailName))
            return false;
        Object this$houseNumber = this.getHouseNumber();
        Object other$houseNumber = other.getHouseNumber();
        if (this$houseNumber == null ? other$houseNumber != null : !this$houseNumber.equals(other$houseNumber))
            return false;
        if (this.getHouseType() != other.getHouseType()) return false;
        Object this$houseTypeName = this.getHouseTypeName();
        Object other$houseTypeName = other.getHouseTypeName();
        if (this$houseTypeName == null ? other$houseTypeName != null : !this$houseTypeName.equals(other$houseTypeName))
            return false;
        if (this.getHouseLeasingMode() != other.getHouseLeasingMode()) return false;
        Object this$houseLeasingModeName = this.getHouseLeasingModeName();
        Object other$houseLeasingModeName = other.getHouseLeasingModeName();
        if (this$houseLeasingModeName == null ? other$houseLeasingModeName != null : !this$houseLeasingModeName.equals(other$houseLeasingModeName))
            return false;
        if (this.getHouseDetailStatus() != other.getHouseDetailStatus()) return false;
        Object this$houseDetailStatusName = this.getHouseDetailStatusName();
        Object other$houseDetailStatusName = other.getHouseDetailStatusName();
        if (this$houseDetailStatusName == null ? other$houseDetailStatusName != null : !this$houseDetailStatusName.equals(other$houseDetailStatusName))
            return false;
        if (this.getType() != other.getType()) return false;
        if (this.getIsWifi() != other.getIsWifi()) return false;
        if (this.getOffPassword() != other.getOffPassword()) return false;
        // Reached only when all 34 fields match, which is the contract hashCode relies on.
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash by folding each field in declaration order: result = result * 59 +
        // fieldHash, where a null String contributes 43. For example, with id "a" (hash 97), the
        // first step gives 1*59+97 = 156. If operateAreaPricingId is null, the next step gives
        // 156*59+43 = 9247. Overflow wraps around silently, which is acceptable for a hash.
        int PRIME = 59;
        // Starting at 1 rather than 0 means a leading run of zero int fields still changes the
        // result through each multiplication.
        int result = 1;
        // This method covers exactly the fields that equals compares, so equal beans always hash
        // alike. The setters make every field mutable, though, and changing one after the bean is
        // placed in a HashSet or used as a HashMap key changes its hash, after which it can no
        // longer be found.
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $operateAreaPricingId = this.getOperateAreaPricingId();
        result = result * PRIME + ($operateAreaPricingId == null ? 43 : $operateAreaPricingId.hashCode());
        Object $storeInfoId = this.getStoreInfoId();
        result = result * PRIME + ($storeInfoId == null ? 43 : $storeInfoId.hashCode());
        Object $houseInfoId = this.getHouseInfoId();
        result = result * PRIME + ($houseInfoId == null ? 43 : $houseInfoId.hashCode());
        Object $houseInfoDetailId = this.getHouseInfoDetailId();
        result = result * PRIME + ($houseInfoDetailId == null ? 43 : $houseInfoDetailId.hashCode());
        Object $lockModelId = this.getLockModelId();
        result = result * PRIME + ($lockModelId == null ? 43 : $lockModelId.hashCode());
        Object $thirdLockId = this.getThirdLockId();
        result = result * PRIME + ($thirdLockId == null ? 43 : $thirdLockId.hashCode());
        Object $imei = this.getImei();
        result = result * PRIME + ($imei == null ? 43 : $imei.hashCode());
        // Int fields are added directly with no null substitute, so a value of 0 adds nothing
        // beyond the multiplication by 59.
        result = result * PRIME + this.getIsOnline();
        Object $lastTelletTime = this.getLastTelletTime();
        result = result * PRIME + ($lastTelletTime == null ? 43 : $lastTelletTime.hashCode());
        Object $lastOpenTime = this.getLastOpenTime();
        result = result * PRIME + ($lastOpenTime == null ? 43 : $lastOpenTime.hashCode());
        Object $lockSignal = this.getLockSignal();
        result = result * PRIME + ($lockSignal == null ? 43 : $lockSignal.hashCode());
        Object $electricity = this.getElectricity();
        result = result * PRIME + ($electricity == null ? 43 : $electricity.hashCode());
        Object $sw = this.getSw();
        result = result * PRIME + ($sw == null ? 43 : $sw.hashCode());
        result = result * PRIME + this.getStatus();
        Object $statusName = this.getStatusName();
        result = result * PRIME + ($statusName == null ? 43 : $statusName.hashCode());
        Object $lockModelName = this.getLockModelName();
        result = result * PRIME + ($lockModelName == null ? 43 : $lockModelName.hashCode());
        Object $apartmentInfoId = this.getApartmentInfoId();
        result = result * PRIME + ($apartmentInfoId == null ? 43 : $apartmentInfoId.hashCode());
        Object $apartmentInfoName = this.getApartmentInfoName();
        result = result * PRIME + ($apartmentInfoName == null ? 43 : $apartmentInfoName.hashCode());
        Object $houseFloor = this.getHouseFloor();
        result = result * PRIME + ($houseFloor == null ? 43 : $houseFloor.hashCode());
        Object $housingEstate = this.getHousingEstate();
        result = result * PRIME + ($housingEstate == null ? 43 : $housingEstate.hashCode());
        Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        Object $houseInfoName = this.getHouseInfoName();
        result = result * PRIME + ($houseInfoName == null ? 43 : $houseInfoName.hashCode());
        Object $houseInfoDetailName = this.getHouseInfoDetailName();
        result = result * PRIME + ($houseInfoDetailName == null ? 43 : $houseInfoDetailName.hashCode());
        Object $houseNumber = this.getHouseNumber();
        result = result * PRIME + ($houseNumber == null ? 43 : $houseNumber.hashCode());
        result = result * PRIME + this.getHouseType();
        Object $houseTypeName = this.getHouseTypeName();
        result = result * PRIME + ($houseTypeName == null ? 43 : $houseTypeName.hashCode());
        result = result * PRIME + this.getHouseLeasingMode();
        Object $houseLeasingModeName = this.getHouseLeasingModeName();
        result = result * PRIME + ($houseLeasingModeName == null ? 43 : $houseLeasingModeName.hashCode());
        result = result * PRIME + this.getHouseDetailStatus();
        Object $houseDetailStatusName = this.getHouseDetailStatusName();
        result = result * PRIME + ($houseDetailStatusName == null ? 43 : $houseDetailStatusName.hashCode());
        result = result * PRIME + this.getType();
        result = result * PRIME + this.getIsWifi();
        // offPassword is the last field folded in, matching its position as the last field in
        // equals and in the parcel order.
        result = result * PRIME + this.getOffPassword();
        return result;
    }

    @Override
    public String toString() {
        // Lists all 34 fields in declaration order through their getters. String concatenation
        // prints a null field as the text null, so a field shown as null has no value, not an
        // empty one.
        return "LockInfoBean(" +
                "id=" + getId() +
                ", operateAreaPricingId=" + getOperateAreaPricingId() +
                ", storeInfoId=" + getStoreInfoId() +
                ", houseInfoId=" + getHouseInfoId() +
                ", houseInfoDetailId=" + getHouseInfoDetailId() +
                ", lockModelId=" + getLockModelId() +
                ", thirdLockId=" + getThirdLockId() +
                ", imei=" + getImei() +
                ", isOnline=" + getIsOnline() +
                ", lastTelletTime=" + getLastTelletTime() +
                ", lastOpenTime=" + getLastOpenTime() +
                ", lockSignal=" + getLockSignal() +
                ", electricity=" + getElectricity() +
                ", sw=" + getSw() +
                ", status=" + getStatus() +
                ", statusName=" + getStatusName() +
                ", lockModelName=" + getLockModelName() +
                ", apartmentInfoId=" + getApartmentInfoId() +
                ", apartmentInfoName=" + getApartmentInfoName() +
                ", houseFloor=" + getHouseFloor() +
                ", housingEstate=" + getHousingEstate() +
                ", address=" + getAddress() +
                ", houseInfoName=" + getHouseInfoName() +
                ", houseInfoDetailName=" + getHouseInfoDetailName() +
                ", houseNumber=" + getHouseNumber() +
                ", houseType=" + getHouseType() +
                ", houseTypeName=" + getHouseTypeName() +
                ", houseLeasingMode=" + getHouseLeasingMode() +
                ", houseLeasingModeName=" + getHouseLeasingModeName() +
                ", houseDetailStatus=" + getHouseDetailStatus() +
                ", houseDetailStatusName=" + getHouseDetailStatusName() +
                ", type=" + getType() +
                ", isWifi=" + getIsWifi() +
                ", offPassword=" + getOffPassword() +
                ")";
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Parcel has no field names, only a
     * sequence of values, so each read must match the write at the same position in both order and
     * type. One out-of-place read shifts every value after it into the wrong field. It is reached
     * through CREATOR.createFromParcel.
     */
    protected LockInfoBean(Parcel in) {
        id = in.readString();
        operateAreaPricingId = in.readString();
        storeInfoId = in.readString();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        lockModelId = in.readString();
        thirdLockId = in.readString();
        imei = in.readString();
        // The first readInt comes after eight readString calls, so writeToParcel must also write
        // isOnline right after imei.
        isOnline = in.readInt();
        lastTelletTime = in.readString();
        lastOpenTime = in.readString();
        lockSignal = in.readString();
        electricity = in.readString();
        sw = in.readString();
        // status is read as an int between sw and statusName, matching its slot in writeToParcel.
        status = in.readInt();
        statusName = in.readString();
        lockModelName = in.readString();
        apartmentInfoId = in.readString();
        apartmentInfoName = in.readString();
        houseFloor = in.readString();
        housingEstate = in.readString();
        address = in.readString();
        houseInfoName = in.readString();
        houseInfoDetailName = in.readString();
        houseNumber = in.readString();
        // houseType, houseLeasingMode and houseDetailStatus each sit just before their matching
        // name string. That interleaving must stay identical on the write side.
        houseType = in.readInt();
        houseTypeName = in.readString();
        houseLeasingMode = in.readInt();
        houseLeasingModeName = in.readString();
        houseDetailStatus = in.readInt();
        houseDetailStatusName = in.readString();
        // The parcel ends with three ints, type, isWifi and offPassword. Nothing follows them, so
        // any new field added here must also be appended in the same place in writeToParcel.
        type = in.readInt();
        isWifi = in.readInt();
        offPassword = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so no null checks are needed for the String fields before
        // writing.
        dest.writeString(id);
        dest.writeString(operateAreaPricingId);
        dest.writeString(storeInfoId);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeString(lockModelId);
        dest.writeString(thirdLockId);
        dest.writeString(imei);
        // isOnline is written as an int right after imei, matching where the constructor calls
        // readInt.
        dest.writeInt(isOnline);
        dest.writeString(lastTelletTime);
        dest.writeString(lastOpenTime);
        dest.writeString(lockSignal);
        dest.writeString(electricity);
        dest.writeString(sw);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeString(lockModelName);
        dest.writeString(apartmentInfoId);
        dest.writeString(apartmentInfoName);
        dest.writeString(houseFloor);
        dest.writeString(housingEstate);
        dest.writeString(address);
        dest.writeString(houseInfoName);
        dest.writeString(houseInfoDetailName);
        dest.writeString(houseNumber);
        dest.writeInt(houseType);
        dest.writeString(houseTypeName);
        dest.writeInt(houseLeasingMode);
        dest.writeString(houseLeasingModeName);
        dest.writeInt(houseDetailStatus);
        dest.writeString(houseDetailStatusName);
        // The last three writes must stay in step with the last three reads in the constructor.
        dest.writeInt(type);
        dest.writeInt(isWifi);
        dest.writeInt(offPassword);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors, which holds because
        // only Strings and ints are written.
        return 0;
    }

    /**
     * Android looks up a public static final field named exactly CREATOR to unparcel this type.
     * Renaming it or making it non-static would break reading the bean from Intents and Bundles.
     */
    public static final Parcelable.Creator<LockInfoBean> CREATOR = new Parcelable.Creator<LockInfoBean>() {
        @Override
        public LockInfoBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is why that constructor can stay
            // non-public while Android can still create instances.
            return new LockInfoBean(in);
        }

        @Override
        public LockInfoBean[] newArray(int size) {
            // Returns an array of the given size whose elements are all null. The framework fills
            // the slots itself when it reads a typed array of these beans.
            return new LockInfoBean[size];
        }
    };
}
