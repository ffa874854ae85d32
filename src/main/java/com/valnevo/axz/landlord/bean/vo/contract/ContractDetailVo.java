/*
 * Holds the full detail of one rental contract, including tenant, pricing, meter readings and
 * signing data, plus a house summary, bill rows, operation entries and residents, as a Parcelable
 * so it can travel between Android components in a Bundle or Intent. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. Each Parcelable type here writes its fields in
 * writeToParcel and reads them back in its Parcel constructor. Both run in the same fixed order.
 * The nested value types are written inline through their own writeToParcel and rebuilt through
 * their CREATOR fields, so the whole object graph is flattened into one Parcel.
 */
package com.valnevo.axz.landlord.bean.vo.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok builds equals and hashCode from every field, nested objects and lists included. Two
 * instances compare equal only when all of these match, which depends on the element types' own
 * equals.
 */
@Data
public class ContractDetailVo  implements Parcelable {

    private String id;
    private int status;
    private String statusName;
    private int type;
    private String typeName;
    private String code;
    private String signUrl;
    private int signType;
    private int isOverdue;
    private String rentName;
    private String phone;
    private int idType;
    private String idTypeName;
    private String idNo;
    private String address;
    private String frontOfIdCard;
    private String backOfIdCard;
    private String emergencyContact;
    private String emergencyContactPhone;
    private int rentType;
    private String rentTypeName;
    private String propertyRightCertificateNo;
    private String price;
    private String deposit;
    private int contractTerm;
    private String contractTermName;
    private int payType;
    private String payTypeName;
    /**
     * startAndEndTime is kept as its own string next to startTime and endTime. Nothing in this
     * class derives one from the others, so the code that sets them must keep them consistent.
     */
    private String startAndEndTime;
    private String startTime;
    private String endTime;
    private int daysInAdvance;
    private String electricityMeterReading;
    private String waterMeterReading;
    private String gasMeterReading;
    private String supplementaryProvisions;
    private String electricityPrice;
    private String waterPrice;
    private String gasPrice;
    private String electricityMeterPriceId;
    private String waterMeterPriceId;
    private String otherDeposit;
    private String otherDepositExplain;
    private String notes;
    private int handoverListType;
    private String handoverListUrl;
    private int receiptType;
    private String receiptUrl;
    private int isRentFree;
    private String signCutoffTime;
    private int isCheckOut;
    private int leasingMode;
    private String houseInfoId;
    private String houseInfoDetailId;
    /**
     * These four references are the only non-flat fields. Each can be null, and the Parcel calls
     * below carry that null through: writeParcelable and writeTypedList write a null marker, and
     * readParcelable and createTypedArrayList return null on reading it.
     */
    private SignHouseDetailVo signHouseDetailVo;
    private ArrayList<RentFreeBilVo> rentFreeBillList;
    private ArrayList<OperationAuthVo> operationAuthList;
    private List<LivingPersonBean> residentList;

    /**
     * The no-argument constructor gives an empty object whose int fields are 0 and references are
     * null. The Parcel path below does not use it.
     */
    public ContractDetailVo() {}

    /**
     * Reads values back in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so the order alone decides which value lands where. For example, dropping the readInt
     * for status would make statusName read the int slot, and every later field would shift and be
     * misread.
     */
    protected ContractDetailVo(Parcel in) {
        id = in.readString();
        status= in.readInt();
        statusName= in.readString();
        type = in.readInt();
        typeName = in.readString();
        code = in.readString();
        signUrl = in.readString();
        signType  = in.readInt();
        isOverdue  = in.readInt();
        rentName = in.readString();
        phone = in.readString();
        idType = in.readInt();
        idTypeName = in.readString();
        idNo = in.readString();
        address = in.readString();
        frontOfIdCard = in.readString();
        backOfIdCard = in.readString();
        emergencyContact = in.readString();
        emergencyContactPhone = in.readString();
        rentType= in.readInt();
        rentTypeName= in.readString();
        propertyRightCertificateNo= in.readString();
        price = in.readString();
        deposit=in.readString();
        contractTerm= in.readInt();
        contractTermName= in.readString();
        payType= in.readInt();
        payTypeName= in.readString();
        startAndEndTime= in.readString();
        startTime= in.readString();
        endTime= in.readString();
        daysInAdvance= in.readInt();
        electricityMeterReading= in.readString();
        waterMeterReading= in.readString();
        gasMeterReading= in.readString();
        supplementaryProvisions= in.readString();
        electricityPrice= in.readString();
        waterPrice= in.readString();
        gasPrice= in.readString();
        electricityMeterPriceId= in.readString();
        waterMeterPriceId= in.readString();
        otherDeposit= in.readString();
        otherDepositExplain= in.readString();
        notes= in.readString();
        handoverListType= in.readInt();
        handoverListUrl= in.readString();
        receiptType= in.readInt();
        receiptUrl= in.readString();
        isRentFree= in.readInt();
        signCutoffTime= in.readString();
        isCheckOut= in.readInt();
        leasingMode= in.readInt();
        houseInfoId= in.readString();
        houseInfoDetailId= in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // ahead of the nested object's data.
        signHouseDetailVo = in.readParcelable(SignHouseDetailVo.class.getClassLoader());
        // createTypedArrayList reads the element count written by writeTypedList and calls the
        // given CREATOR once per element. residentList is declared as a List but is always rebuilt
        // here as an ArrayList.
        rentFreeBillList = in.createTypedArrayList(RentFreeBilVo.CREATOR);
        operationAuthList = in.createTypedArrayList(OperationAuthVo.CREATOR);
        residentList = in.createTypedArrayList(LivingPersonBean.CREATOR);
    }

    /**
     * The Android unmarshalling code looks up a public static field with exactly this name to
     * build instances. newArray lets it allocate a correctly typed array of a requested size.
     */
    public static final Creator<ContractDetailVo> CREATOR = new Creator<ContractDetailVo>() {
        @Override
        public ContractDetailVo createFromParcel(Parcel in) {
            return new ContractDetailVo(in);
        }

        @Override
        public ContractDetailVo[] newArray(int size) {
            return new ContractDetailVo[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Must stay a mirror of the Parcel constructor. Any field added, removed or reordered here
     * needs the same change there, with the matching writeInt or readInt versus writeString or
     * readString pair.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(statusName);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeString(code);
        dest.writeString(signUrl);
        dest.writeInt(signType);
        dest.writeInt(isOverdue);
        dest.writeString(rentName);
        dest.writeString(phone);
        dest.writeInt(idType);
        dest.writeString(idTypeName);
        dest.writeString(idNo);
        dest.writeString(address);
        dest.writeString(frontOfIdCard);
        dest.writeString(backOfIdCard);
        dest.writeString(emergencyContact);
        dest.writeString(emergencyContactPhone);
        dest.writeInt(rentType);
        dest.writeString(rentTypeName);
        dest.writeString(propertyRightCertificateNo);
        dest.writeString(price);
        dest.writeString(deposit);
        dest.writeInt(contractTerm);
        dest.writeString(contractTermName);
        dest.writeInt(payType);
        dest.writeString(payTypeName);
        dest.writeString(startAndEndTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(daysInAdvance);
        dest.writeString(electricityMeterReading);
        dest.writeString(waterMeterReading);
        dest.writeString(gasMeterReading);
        dest.writeString(supplementaryProvisions);
        dest.writeString(electricityPrice);
        dest.writeString(waterPrice);
        dest.writeString(gasPrice);
        dest.writeString(electricityMeterPriceId);
        dest.writeString(waterMeterPriceId);
        dest.writeString(otherDeposit);
        dest.writeString(otherDepositExplain);
        dest.writeString(notes);
        dest.writeInt(handoverListType);
        dest.writeString(handoverListUrl);
        dest.writeInt(receiptType);
        dest.writeString(receiptUrl);
        dest.writeInt(isRentFree);
        dest.writeString(signCutoffTime);
        dest.writeInt(isCheckOut);
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        // The flags are passed down unchanged, so the nested house object is written under the
        // same conditions as this object.
        dest.writeParcelable(signHouseDetailVo, flags);
        // Each list is written as its size followed by each element's own writeToParcel output.
        dest.writeTypedList(rentFreeBillList);
        dest.writeTypedList(operationAuthList);
        dest.writeTypedList(residentList);
    }

    /**
     * Summary of the contracted house, written inline inside the contract. The Parcel constructor
     * is its only declared constructor, so outside this class it is built through CREATOR or by
     * means the shown code does not include.
     */
    @Data
    public static class SignHouseDetailVo implements Parcelable {

        private String id;
        private int type;
        private String apartmentInfoId;
        private String apartmentInfoAddress;
        private String apartmentInfoName;
        private String name;
        private String floor;
        private String housingEstate;
        private String address;
        private String houseNumber;
        private int checkIn;

        /**
         * Follows the same order as this class's writeToParcel: id, type, the apartment strings,
         * name through houseNumber, then checkIn as an int last.
         */
        protected SignHouseDetailVo(Parcel in) {
            id = in.readString();
            type = in.readInt();
            apartmentInfoId = in.readString();
            apartmentInfoAddress = in.readString();
            apartmentInfoName = in.readString();
            name = in.readString();
            floor = in.readString();
            housingEstate = in.readString();
            address = in.readString();
            houseNumber = in.readString();
            checkIn = in.readInt();
        }

        public static final Creator<SignHouseDetailVo> CREATOR = new Creator<SignHouseDetailVo>() {
            @Override
            public SignHouseDetailVo createFromParcel(Parcel in) {
                return new SignHouseDetailVo(in);
            }

            @Override
            public SignHouseDetailVo[] newArray(int size) {
                return new SignHouseDetailVo[size];
            }
        };

        /**
         * As in the outer class, no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(type);
            dest.writeString(apartmentInfoId);
            dest.writeString(apartmentInfoAddress);
            dest.writeString(apartmentInfoName);
            dest.writeString(name);
            dest.writeString(floor);
            dest.writeString(housingEstate);
            dest.writeString(address);
            dest.writeString(houseNumber);
            dest.writeInt(checkIn);
        }
    }

    /**
     * One entry of rentFreeBillList. Amounts and dates are carried as strings and passed through
     * without any arithmetic or parsing here. billingCycle, count and days are the only numeric
     * fields besides isRentFree.
     */
    @Data
    public static class RentFreeBilVo implements Parcelable {
        private String id;
        private int isRentFree;
        private int billingCycle;
        private String rentStartTime;
        private String rentEndTime;
        private String rentPaymentDate;
        private String totalAmount;
        private String deposit;
        private String price;
        private String totalPrice;
        private String priceDescription;
        private String otherDeposit;
        private int count;
        private int days;

        /**
         * Field order matches writeToParcel below. The two int fields at the start and the two at
         * the end must keep their positions relative to the strings between them.
         */
        protected RentFreeBilVo(Parcel in) {
            id = in.readString();
            isRentFree = in.readInt();
            billingCycle = in.readInt();
            rentStartTime = in.readString();
            rentEndTime = in.readString();
            rentPaymentDate = in.readString();
            totalAmount = in.readString();
            deposit = in.readString();
            price = in.readString();
            totalPrice = in.readString();
            priceDescription = in.readString();
            otherDeposit = in.readString();
            count = in.readInt();
            days = in.readInt();
        }

        public static final Creator<RentFreeBilVo> CREATOR = new Creator<RentFreeBilVo>() {
            @Override
            public RentFreeBilVo createFromParcel(Parcel in) {
                return new RentFreeBilVo(in);
            }

            @Override
            public RentFreeBilVo[] newArray(int size) {
                return new RentFreeBilVo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same sequence the Parcel constructor reads. Because this is called per
         * element from the outer writeTypedList, a mismatch here would misalign every later
         * element of the list and all outer fields after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(isRentFree);
            dest.writeInt(billingCycle);
            dest.writeString(rentStartTime);
            dest.writeString(rentEndTime);
            dest.writeString(rentPaymentDate);
            dest.writeString(totalAmount);
            dest.writeString(deposit);
            dest.writeString(price);
            dest.writeString(totalPrice);
            dest.writeString(priceDescription);
            dest.writeString(otherDeposit);
            dest.writeInt(count);
            dest.writeInt(days);
        }
    }

    /**
     * One entry of operationAuthList, a numeric id paired with a name.
     */
    @Data
    public static class OperationAuthVo implements Parcelable {

        /**
         * Unlike the string ids elsewhere in this file, this id is an int and is written with
         * writeInt.
         */
        private int id;
        private String name;


        /**
         * Reads the int id first and then the name, matching the order in writeToParcel.
         */
        protected OperationAuthVo(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        public static final Creator<OperationAuthVo> CREATOR = new Creator<OperationAuthVo>() {
            @Override
            public OperationAuthVo createFromParcel(Parcel in) {
                return new OperationAuthVo(in);
            }

            @Override
            public OperationAuthVo[] newArray(int size) {
                return new OperationAuthVo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the id before the name because the Parcel constructor reads them in that
            // order.
            dest.writeInt(id);
            dest.writeString(name);
        }
    }
}
