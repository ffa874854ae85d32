/*
 * Holds one account record (balance amounts, document upload and comparison results, card, phone
 * and status data) and lets Android carry it between components through a Parcel. writeToParcel
 * emits every field in a fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two methods must always change together. Nullable
 * Integer fields travel as a presence byte followed by an int only when a value exists, while
 * Strings and doubles are written directly.
 */
package com.valnevo.axz.landlord.bean.vo.bank;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok adds setters, equals, hashCode and toString here; it leaves alone the getters written by
 * hand below, since it skips methods that already exist.
 */
@Data
public class AllinpayInfoVo implements Parcelable {
    private String acctProtocolNo;
    /**
     * The two amounts are primitive doubles, so they default to 0.0 and need no null flag when
     * parceled.
     */
    private double allAmount;
    private double freezenAmount;
    /**
     * These Integer fields may legitimately be null, and the parcel format keeps that null rather
     * than turning it into 0.
     */
    private Integer backOfIdCardUploadResult;
    private Integer frontOfIdCardUploadResult;
    private Integer businessLicenseUploadResult;
    private Integer cardCheck;
    private String bankName;
    private String bizUserId;
    private String cardNo;
    private String failureReason;
    private String id;
    private String landlordPhone;
    private Integer memberType;
    private Integer ocrIdcardComparisonResult;
    private Integer ocrRegnumComparisonResult;
    private Integer personalAuthResult;
    private Integer status;
    private String statusName;
    private String phone;
    private String reservedPhone;
    private String subjectName;
    private Integer updateResult;
    private Integer verifyResult;

    public String getAcctProtocolNo() {
        return acctProtocolNo;
    }

    /**
     * Returns 0.0 for an amount that was never set, which is indistinguishable from a real zero
     * balance.
     */
    public double getAllAmount() {
        return allAmount;
    }

    public double getFreezenAmount() {
        return freezenAmount;
    }

    /**
     * Integer getters can return null, so callers that unbox the result or compare it with a
     * primitive must check for null first.
     */
    public Integer getBackOfIdCardUploadResult() {
        return backOfIdCardUploadResult;
    }

    public Integer getFrontOfIdCardUploadResult() {
        return frontOfIdCardUploadResult;
    }

    public Integer getBusinessLicenseUploadResult() {
        return businessLicenseUploadResult;
    }

    public Integer getCardCheck() {
        return cardCheck;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getId() {
        return id;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public Integer getOcrIdcardComparisonResult() {
        return ocrIdcardComparisonResult;
    }

    public Integer getOcrRegnumComparisonResult() {
        return ocrRegnumComparisonResult;
    }

    public Integer getPersonalAuthResult() {
        return personalAuthResult;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPhone() {
        return phone;
    }

    public String getReservedPhone() {
        return reservedPhone;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Integer getUpdateResult() {
        return updateResult;
    }

    public Integer getVerifyResult() {
        return verifyResult;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor, and newArray allocates an array whose slots start as
     * null.
     */
    public static final Creator<AllinpayInfoVo> CREATOR = new Creator<AllinpayInfoVo>() {
        @Override
        public AllinpayInfoVo createFromParcel(Parcel in) {
            return new AllinpayInfoVo(in);
        }

        @Override
        public AllinpayInfoVo[] newArray(int size) {
            return new AllinpayInfoVo[size];
        }
    };

    /**
     * Consumes values in exactly the order writeToParcel produced them; adding, dropping or moving
     * a field on only one side shifts every later read and produces wrong values or a failed read.
     * Example: a null status was written as byte 0 with no int, so here the byte 0 sets null
     * without consuming an int, while status 7 was written as byte 1 then 7.
     */
    protected AllinpayInfoVo(Parcel in) {
        acctProtocolNo = in.readString();
        allAmount = in.readDouble();
        freezenAmount = in.readDouble();
        // Any nonzero byte is treated as present, although the writer only ever emits 0 or 1.
        if (in.readByte() == 0) {
            backOfIdCardUploadResult = null;
        } else {
            backOfIdCardUploadResult = in.readInt();
        }
        if (in.readByte() == 0) {
            frontOfIdCardUploadResult = null;
        } else {
            frontOfIdCardUploadResult = in.readInt();
        }
        if (in.readByte() == 0) {
            businessLicenseUploadResult = null;
        } else {
            businessLicenseUploadResult = in.readInt();
        }
        if (in.readByte() == 0) {
            cardCheck = null;
        } else {
            cardCheck = in.readInt();
        }
        // Strings need no flag byte because readString and writeString carry null themselves.
        bankName = in.readString();
        bizUserId = in.readString();
        cardNo = in.readString();
        failureReason = in.readString();
        id = in.readString();
        landlordPhone = in.readString();
        if (in.readByte() == 0) {
            memberType = null;
        } else {
            memberType = in.readInt();
        }
        if (in.readByte() == 0) {
            ocrIdcardComparisonResult = null;
        } else {
            ocrIdcardComparisonResult = in.readInt();
        }
        if (in.readByte() == 0) {
            ocrRegnumComparisonResult = null;
        } else {
            ocrRegnumComparisonResult = in.readInt();
        }
        if (in.readByte() == 0) {
            personalAuthResult = null;
        } else {
            personalAuthResult = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        statusName = in.readString();
        phone = in.readString();
        reservedPhone = in.readString();
        subjectName = in.readString();
        if (in.readByte() == 0) {
            updateResult = null;
        } else {
            updateResult = in.readInt();
        }
        if (in.readByte() == 0) {
            verifyResult = null;
        } else {
            verifyResult = in.readInt();
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acctProtocolNo);
        dest.writeDouble(allAmount);
        dest.writeDouble(freezenAmount);
        // Writes byte 0 alone for null, or byte 1 followed by the value; checking for null first
        // matters because writeInt unboxes the Integer and would throw on null.
        if (backOfIdCardUploadResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(backOfIdCardUploadResult);
        }
        if (frontOfIdCardUploadResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(frontOfIdCardUploadResult);
        }
        if (businessLicenseUploadResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(businessLicenseUploadResult);
        }
        if (cardCheck == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cardCheck);
        }
        // This block of six Strings must stay between cardCheck and memberType to match the reads
        // in the constructor.
        dest.writeString(bankName);
        dest.writeString(bizUserId);
        dest.writeString(cardNo);
        dest.writeString(failureReason);
        dest.writeString(id);
        dest.writeString(landlordPhone);
        if (memberType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(memberType);
        }
        if (ocrIdcardComparisonResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ocrIdcardComparisonResult);
        }
        if (ocrRegnumComparisonResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ocrRegnumComparisonResult);
        }
        if (personalAuthResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(personalAuthResult);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(statusName);
        dest.writeString(phone);
        dest.writeString(reservedPhone);
        dest.writeString(subjectName);
        // The last two flagged Integers end the parcel, matching the constructor, which stops
        // after reading verifyResult.
        if (updateResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(updateResult);
        }
        if (verifyResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(verifyResult);
        }
    }

}
