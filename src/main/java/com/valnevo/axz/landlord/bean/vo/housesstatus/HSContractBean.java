/*
 * Holds one rental contract as a mutable record: tenant identity and contacts, the resident list,
 * rent and deposit terms, dates, initial meter readings and utility prices, links to attachment
 * and signature images, and house details. Callers fill it through the setters and read it through
 * the getters. It moves between Android components as a Parcel: the protected Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, and CREATOR ties the two
 * together. equals, hashCode and toString walk every instance field in declaration order. No
 * method validates or converts a value; ints start at 0 and references at null until set.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.vo.OcrIdentifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so a filled-in contract can go into an Intent or Bundle and be rebuilt on
 * the other side. Apart from parceling, its methods only store, return, compare, hash and print
 * fields.
 */
public class HSContractBean implements Parcelable {
    /**
     * Public int code 1 for one contract kind, paired with CONTRACT_TYPE_PAPER below. As a plain
     * int, callers compare it against int fields themselves, and no setter here rejects values
     * other than these two codes.
     */
    public static final int CONTRACT_TYPE_ELE = 1;
    /**
     * Int code 2, the counterpart of CONTRACT_TYPE_ELE; the two values differ so a single int can
     * tell the kinds apart.
     */
    public static final int CONTRACT_TYPE_PAPER = 2;
    //操作类型
    private int operationType;
    /**
     * Carries no meaning in this class beyond its value. It is the second int written to and read
     * from the parcel, right after operationType, and equals compares it with !=, so 0 is both the
     * default and an ordinary value.
     */
    private int leasingMode;
    //房屋详情id
    private String houseInfoDetailId;
    //租客身份
    private int type;
    //联系人姓名
    private String rentName;
    //联系人身份证号
    private String idNo;
    //识别结果对象
    private OcrIdentifyBean ocrIdentify;
    //联系人手机号
    private String phone;
    //联系人证件类型
    private int idType;
    //租客地址
    private String address;

    //证件正面图片链接
    private String frontOfIdCard;
    //证件背面图片链接
    private String backOfIdCard;
    //紧急联系人
    private String emergencyContact;
    //紧急联系人电话
    private String emergencyContactPhone;
    //居住人信息列表
    private List<LivingPersonBean> residentList;
    //租客类型
    private int rentType;
    //产权证号
    private String propertyRightCertificateNo;

    //房源租金
    private String price;
    //押金金额
    private String deposit;
    //租期
    private int contractTerm;
    //租金支付方式
    private int payType;
    //开始日期
    private String startTime;
    //结束时间
    private String endTime;
    //合同到期前多长时间提醒（天）
    private int daysInAdvance;
    //电表初始读数
    private int electricityMeterReading;
    //水表初始读数
    private int waterMeterReading;
    //燃气表初始读数
    private int gasMeterReading;
    //补充条款
    private String supplementaryProvisions;
    //电价
    private String electricityPrice;
    //水价
    private String waterPrice;
    //气价
    private String gasPrice;
    //电表单价ID
    private String electricityMeterPriceId;
    //水表单价ID
    private String waterMeterPriceId;
    //其他押金
    private String otherDeposit;
    //其他押金说明
    private String otherDepositExplain;
    //合同是否包含免租期
    private int isRentFree;
    //免租期
    private int rentFreePeriod;
    //备注
    private String notes;
    //交接清单类型
    private int handoverListType;
    //交接清单
    private ArrayList<String> handoverListUrl;
    //签收单提交类型
    private int receiptType;
    //签收单
    private ArrayList<String> receiptUrl;
    /**
     * Kept as a String between receiptUrl and signUrl in every field walk (equals, hashCode,
     * toString and both parcel methods). A null here compares equal only to another null and adds
     * 43 in hashCode.
     */
    private String code;
    //签名图片数组
    private ArrayList<String> signUrl;
    //楼盘名称
    private String estateName;
    //楼盘地址
    private String houseAddress;
    //房屋门牌号
    private String houseNo;
    //户型
    private int houseType;
    //楼盘户型ID
    private String apartmentInfoId;
    //楼层
    private String floor;
    //是否入住
    private int checkIn;
    /**
     * Stored, compared and parceled independently of estateName. Nothing in this class copies one
     * into the other, so a caller that sets only one leaves the other null.
     */
    private String houseEstate;
    //房屋门牌号
    private String houseNumber;
    //房屋名称
    private String houseName;
    //证件类型名称
    private String certificateTypeName;

    /**
     * equals calls this on the other object with this as the argument. A subclass that overrides
     * it to require its own type makes a.equals(b) and b.equals(a) both false for a mixed pair,
     * which keeps equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HSContractBean;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Ints
     * are compared by value, and references through their own equals behind a null guard. Values
     * come from the getters, not the fields, so a subclass overriding a getter changes the result.
     * The outcome for ocrIdentify and residentList depends on how OcrIdentifyBean and
     * LivingPersonBean define equals.
     */
    @Override
    public boolean equals(final Object o) {
        // The same instance is equal without reading any field.
        if (o == this) return true;
        // Rejects null and objects of unrelated types. A subclass instance passes here and is
        // sorted out by canEqual next.
        if (!(o instanceof HSContractBean)) return false;
        final HSContractBean other = (HSContractBean) o;
        // Asks the other object, not this one, so a subclass's narrower canEqual still applies
        // when this is the base class.
        if (!other.canEqual(this)) return false;
        // Primitive fields use direct comparison, so an unset int (0) equals another unset int.
        if (this.getOperationType() != other.getOperationType()) return false;
        if (this.getLeasingMode() != other.getLeasingMode()) return false;
        final Object this$houseInfoDetailId = this.getHouseInfoDetailId();
        final Object other$houseInfoDetailId = other.getHouseInfoDetailId();
        // The null-safe test used for each reference field. Both null counts as equal and one null
        // as unequal; otherwise String.equals decides. For example, "A1" against null is a
        // mismatch, while null against null passes.
        if (this$houseInfoDetailId == null ? other$houseInfoDetailId != null : !this$houseInfoDetailId.equals(other$houseInfoDetailId))
            return false;
        if (this.getType() != other.getType()) return false;
        final Object this$rentName = this.getRentName();
        final Object other$rentName = other.getRentName();
        if (this$rentName == null ? other$rentName != null : !this$rentName.equals(other$rentName)) return false;
        final Object this$idNo = this.getIdNo();
        final Object other$idNo = other.getIdNo();
        if (this$idNo == null ? other$idNo != null : !this$idNo.equals(other$idNo)) return false;
        // If OcrIdentifyBean does not override equals, two beans holding separately built
        // recognition results are unequal even with the same content, because Object.equals
        // compares identity.
        final Object this$ocrIdentify = this.getOcrIdentify();
        final Object other$ocrIdentify = other.getOcrIdentify();
        if (this$ocrIdentify == null ? other$ocrIdentify != null : !this$ocrIdentify.equals(other$ocrIdentify))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        // idType is compared as a raw int. The readable certificateTypeName is compared separately
        // near the end, so beans with matching codes but different display names are still
        // unequal.
        if (this.getIdType() != other.getIdType()) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$frontOfIdCard = this.getFrontOfIdCard();
        final Object other$frontOfIdCard = other.getFrontOfIdCard();
        if (this$frontOfIdCard == null ? other$frontOfIdCard != null : !this$frontOfIdCard.equals(other$frontOfIdCard))
            return false;
        final Object this$backOfIdCard = this.getBackOfIdCard();
        final Object other$backOfIdCard = other.getBackOfIdCard();
        if (this$backOfIdCard == null ? other$backOfIdCard != null : !this$backOfIdCard.equals(other$backOfIdCard))
            return false;
        final Object this$emergencyContact = this.getEmergencyContact();
        final Object other$emergencyContact = other.getEmergencyContact();
        if (this$emergencyContact == null ? other$emergencyContact != null : !this$emergencyContact.equals(other$emergencyContact))
            return false;
        final Object this$emergencyContactPhone = this.getEmergencyContactPhone();
        final Object other$emergencyContactPhone = other.getEmergencyContactPhone();
        if (this$emergencyContactPhone == null ? other$emergencyContactPhone != null : !this$emergencyContactPhone.equals(other$emergencyContactPhone))
            return false;
        // List.equals requires the same size and pairwise-equal elements in the same order. A list
        // rebuilt from a Parcel as an ArrayList still equals an original of another List type that
        // has the same elements.
        final Object this$residentList = this.getResidentList();
        final Object other$residentList = other.getResidentList();
        if (this$residentList == null ? other$residentList != null : !this$residentList.equals(other$residentList))
            return false;
        if (this.getRentType() != other.getRentType()) return false;
        final Object this$propertyRightCertificateNo = this.getPropertyRightCertificateNo();
        final Object other$propertyRightCertificateNo = other.getPropertyRightCertificateNo();
        if (this$propertyRightCertificateNo == null ? other$propertyRightCertificateNo != null : !this$propertyRightCertificateNo.equals(other$propertyRightCertificateNo))
            return false;
        // Money amounts are Strings, so comparison is textual: "1000" and "1000.00" are unequal
        // even though they denote the same sum.
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$deposit = this.getDeposit();
        final Object other$deposit = other.getDeposit();
        if (this$deposit == null ? other$deposit != null : !this$deposit.equals(other$deposit)) return false;
        // contractTerm and payType are compared only as raw ints; nothing here relates them to
        // startTime and endTime.
        if (this.getContractTerm() != other.getContractTerm()) return false;
        if (this.getPayType() != other.getPayType()) return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        if (this.getDaysInAdvance() != other.getDaysInAdvance()) return false;
        // Initial meter readings are whole ints, so a reading of 0 and an unset reading cannot be
        // told apart.
        if (this.getElectricityMeterReading() != other.getElectricityMeterReading()) return false;
        if (this.getWaterMeterReading() != other.getWaterMeterReading()) return false;
        if (this.getGasMeterReading() != other.getGasMeterReading()) return false;
        final Object this$supplementaryProvisions = this.getSupplementaryProvisions();
        final Object other$supplementaryProvisions = other.getSupplementaryProvisions();
        if (this$supplementaryProvisions == null ? other$supplementaryProvisions != null : !this$supplementaryProvisions.equals(other$supplementaryProvisions))
            return false;
        final Object this$electricityPrice = this.getElectricityPrice();
        final Object other$electricityPrice = other.getElectricityPrice();
        if (this$electricityPrice == null ? other$electricityPrice != null : !this$electricityPrice.equals(other$electricityPrice))
            return false;
        final Object this$waterPrice = this.getWaterPrice();
        final Object other$waterPrice = other.getWaterPrice();
        if (this$waterPrice == null ? other$waterPrice != null : !this$waterPrice.equals(other$waterPrice))
            return false;
        final Object this$gasPrice = this.getGasPrice();
        final Object other$gasPrice = other.getGasPrice();
        if (this$gasPrice == null ? other$gasPrice != null : !this$gasPrice.equals(other$gasPrice)) return false;
        final Object this$electricityMeterPriceId = this.getElectricityMeterPriceId();
        final Object other$electricityMeterPriceId = other.getElectricityMeterPriceId();
        if (this$electricityMeterPriceId == null ? other$electricityMeterPriceId != null : !this$electricityMeterPriceId.equals(other$electricityMeterPriceId))
            return false;
        final Object this$waterMeterPriceId = this.getWaterMeterPriceId();
        final Object other$waterMeterPriceId = other.getWaterMeterPriceId();
        if (this$waterMeterPriceId == null ? other$waterMeterPriceId != null : !this$waterMeterPriceId.equals(other$waterMeterPriceId))
            return false;
        final Object this$otherDeposit = this.getOtherDeposit();
        final Object other$otherDeposit = other.getOtherDeposit();
        if (this$otherDeposit == null ? other$otherDeposit != null : !this$otherDeposit.equals(other$otherDeposit))
            return false;
        final Object this$otherDepositExplain = this.getOtherDepositExplain();
        final Object other$otherDepositExplain = other.getOtherDepositExplain();
        if (this$otherDepositExplain == null ? other$otherDepositExplain != null : !this$otherDepositExplain.equals(other$otherDepositExplain))
            return false;
        // isRentFree and rentFreePeriod are checked as two separate ints: a flag of 0 with a
        // period of 3 differs from a flag of 0 with a period of 0.
        if (this.getIsRentFree() != other.getIsRentFree()) return false;
        if (this.getRentFreePeriod() != other.getRentFreePeriod()) return false;
        final Object this$notes = this.getNotes();
        final Object other$notes = other.getNotes();
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes)) return false;
        if (this.getHandoverListType() != other.getHandoverListType()) return false;
        // Attachment link lists compare in order, so ["a","b"] and ["b","a"] are unequal; the same
        // holds for receiptUrl and signUrl below.
        final Object this$handoverListUrl = this.getHandoverListUrl();
        final Object other$handoverListUrl = other.getHandoverListUrl();
        if (this$handoverListUrl == null ? other$handoverListUrl != null : !this$handoverListUrl.equals(other$handoverListUrl))
            return false;
        if (this.getReceiptType() != other.getReceiptType()) return false;
        final Object this$receiptUrl = this.getReceiptUrl();
        final Object other$receiptUrl = other.getReceiptUrl();
        if (this$receiptUrl == null ? other$receiptUrl != null : !this$receiptUrl.equals(other$receiptUrl))
            return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$signUrl = this.getSignUrl();
        final Object other$signUrl = other.getSignUrl();
        if (this$signUrl == null ? other$signUrl != null : !this$signUrl.equals(other$signUrl)) return false;
        final Object this$estateName = this.getEstateName();
        final Object other$estateName = other.getEstateName();
        if (this$estateName == null ? other$estateName != null : !this$estateName.equals(other$estateName))
            return false;
        final Object this$houseAddress = this.getHouseAddress();
        final Object other$houseAddress = other.getHouseAddress();
        if (this$houseAddress == null ? other$houseAddress != null : !this$houseAddress.equals(other$houseAddress))
            return false;
        final Object this$houseNo = this.getHouseNo();
        final Object other$houseNo = other.getHouseNo();
        if (this$houseNo == null ? other$houseNo != null : !this$houseNo.equals(other$houseNo)) return false;
        if (this.getHouseType() != other.getHouseType()) return false;
        final Object this$apartmentInfoId = this.getApartmentInfoId();
        final Object other$apartmentInfoId = other.getApartmentInfoId();
        if (this$apartmentInfoId == null ? other$apartmentInfoId != null : !this$apartmentInfoId.equals(other$apartmentInfoId))
            return false;
        final Object this$floor = this.getFloor();
        final Object other$floor = other.getFloor();
        if (this$floor == null ? other$floor != null : !this$floor.equals(other$floor)) return false;
        // checkIn is compared as an int and is 0 after the no-arg constructor.
        if (this.getCheckIn() != other.getCheckIn()) return false;
        final Object this$houseEstate = this.getHouseEstate();
        final Object other$houseEstate = other.getHouseEstate();
        if (this$houseEstate == null ? other$houseEstate != null : !this$houseEstate.equals(other$houseEstate))
            return false;
        final Object this$houseNumber = this.getHouseNumber();
        final Object other$houseNumber = other.getHouseNumber();
        if (this$houseNumber == null ? other$houseNumber != null : !this$houseNumber.equals(other$houseNumber))
            return false;
        final Object this$houseName = this.getHouseName();
        final Object other$houseName = other.getHouseName();
        if (this$houseName == null ? other$houseName != null : !this$houseName.equals(other$houseName))
            return false;
        // The last reference comparison. A field added to the class must also be added here and in
        // hashCode, or beans differing only in that field compare equal.
        final Object this$certificateTypeName = this.getCertificateTypeName();
        final Object other$certificateTypeName = other.getCertificateTypeName();
        if (this$certificateTypeName == null ? other$certificateTypeName != null : !this$certificateTypeName.equals(other$certificateTypeName))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Folds every field in the same order as equals, so equal beans always hash alike. For each
     * field it multiplies the running value by 59, then adds the int value, the object's hashCode,
     * or 43 for null. The fields are mutable, so changing one after the bean is placed in a
     * HashSet or used as a HashMap key changes this value, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 and the start value 1 set how field contributions mix. Changing either
        // changes every hash but not equality.
        final int PRIME = 59;
        int result = 1;
        // Worked start: with operationType 1 the result becomes 1*59+1 = 60. With leasingMode 2
        // next it becomes 60*59+2 = 3542. A null houseInfoDetailId then gives 3542*59+43 = 209021.
        // Later multiplications overflow int silently, which only wraps the hash.
        result = result * PRIME + this.getOperationType();
        result = result * PRIME + this.getLeasingMode();
        final Object $houseInfoDetailId = this.getHouseInfoDetailId();
        // Null adds the fixed 43, so a missing value still shifts the result rather than adding
        // zero.
        result = result * PRIME + ($houseInfoDetailId == null ? 43 : $houseInfoDetailId.hashCode());
        result = result * PRIME + this.getType();
        final Object $rentName = this.getRentName();
        result = result * PRIME + ($rentName == null ? 43 : $rentName.hashCode());
        final Object $idNo = this.getIdNo();
        result = result * PRIME + ($idNo == null ? 43 : $idNo.hashCode());
        final Object $ocrIdentify = this.getOcrIdentify();
        result = result * PRIME + ($ocrIdentify == null ? 43 : $ocrIdentify.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        result = result * PRIME + this.getIdType();
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $frontOfIdCard = this.getFrontOfIdCard();
        result = result * PRIME + ($frontOfIdCard == null ? 43 : $frontOfIdCard.hashCode());
        final Object $backOfIdCard = this.getBackOfIdCard();
        result = result * PRIME + ($backOfIdCard == null ? 43 : $backOfIdCard.hashCode());
        final Object $emergencyContact = this.getEmergencyContact();
        result = result * PRIME + ($emergencyContact == null ? 43 : $emergencyContact.hashCode());
        final Object $emergencyContactPhone = this.getEmergencyContactPhone();
        result = result * PRIME + ($emergencyContactPhone == null ? 43 : $emergencyContactPhone.hashCode());
        final Object $residentList = this.getResidentList();
        // A List's hashCode folds its elements' hashes in order, so reordering residents changes
        // this value, matching the order-sensitive check in equals.
        result = result * PRIME + ($residentList == null ? 43 : $residentList.hashCode());
        result = result * PRIME + this.getRentType();
        final Object $propertyRightCertificateNo = this.getPropertyRightCertificateNo();
        result = result * PRIME + ($propertyRightCertificateNo == null ? 43 : $propertyRightCertificateNo.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $deposit = this.getDeposit();
        result = result * PRIME + ($deposit == null ? 43 : $deposit.hashCode());
        result = result * PRIME + this.getContractTerm();
        result = result * PRIME + this.getPayType();
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        result = result * PRIME + this.getDaysInAdvance();
        result = result * PRIME + this.getElectricityMeterReading();
        result = result * PRIME + this.getWaterMeterReading();
        result = result * PRIME + this.getGasMeterReading();
        final Object $supplementaryProvisions = this.getSupplementaryProvisions();
        result = result * PRIME + ($supplementaryProvisions == null ? 43 : $supplementaryProvisions.hashCode());
        final Object $electricityPrice = this.getElectricityPrice();
        result = result * PRIME + ($electricityPrice == null ? 43 : $electricityPrice.hashCode());
        final Object $waterPrice = this.getWaterPrice();
        result = result * PRIME + ($waterPrice == null ? 43 : $waterPrice.hashCode());
        final Object $gasPrice = this.getGasPrice();
        result = result * PRIME + ($gasPrice == null ? 43 : $gasPrice.hashCode());
        final Object $electricityMeterPriceId = this.getElectricityMeterPriceId();
        result = result * PRIME + ($electricityMeterPriceId == null ? 43 : $electricityMeterPriceId.hashCode());
        final Object $waterMeterPriceId = this.getWaterMeterPriceId();
        result = result * PRIME + ($waterMeterPriceId == null ? 43 : $waterMeterPriceId.hashCode());
        final Object $otherDeposit = this.getOtherDeposit();
        result = result * PRIME + ($otherDeposit == null ? 43 : $otherDeposit.hashCode());
        final Object $otherDepositExplain = this.getOtherDepositExplain();
        result = result * PRIME + ($otherDepositExplain == null ? 43 : $otherDepositExplain.hashCode());
        // Int fields add their raw value: an isRentFree of 1 and a rentFreePeriod of 3 contribute
        // 1 and then 3, each after a multiplication by 59.
        result = result * PRIME + this.getIsRentFree();
        result = result * PRIME + this.getRentFreePeriod();
        final Object $notes = this.getNotes();
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        result = result * PRIME + this.getHandoverListType();
        final Object $handoverListUrl = this.getHandoverListUrl();
        result = result * PRIME + ($handoverListUrl == null ? 43 : $handoverListUrl.hashCode());
        result = result * PRIME + this.getReceiptType();
        final Object $receiptUrl = this.getReceiptUrl();
        result = result * PRIME + ($receiptUrl == null ? 43 : $receiptUrl.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $signUrl = this.getSignUrl();
        result = result * PRIME + ($signUrl == null ? 43 : $signUrl.hashCode());
        final Object $estateName = this.getEstateName();
        result = result * PRIME + ($estateName == null ? 43 : $estateName.hashCode());
        final Object $houseAddress = this.getHouseAddress();
        result = result * PRIME + ($houseAddress == null ? 43 : $houseAddress.hashCode());
        final Object $houseNo = this.getHouseNo();
        result = result * PRIME + ($houseNo == null ? 43 : $houseNo.hashCode());
        result = result * PRIME + this.getHouseType();
        final Object $apartmentInfoId = this.getApartmentInfoId();
        result = result * PRIME + ($apartmentInfoId == null ? 43 : $apartmentInfoId.hashCode());
        final Object $floor = this.getFloor();
        result = result * PRIME + ($floor == null ? 43 : $floor.hashCode());
        result = result * PRIME + this.getCheckIn();
        final Object $houseEstate = this.getHouseEstate();
        result = result * PRIME + ($houseEstate == null ? 43 : $houseEstate.hashCode());
        final Object $houseNumber = this.getHouseNumber();
        result = result * PRIME + ($houseNumber == null ? 43 : $houseNumber.hashCode());
        final Object $houseName = this.getHouseName();
        result = result * PRIME + ($houseName == null ? 43 : $houseName.hashCode());
        final Object $certificateTypeName = this.getCertificateTypeName();
        // The last field folded in; this sequence must stay aligned with the one in equals.
        result = result * PRIME + ($certificateTypeName == null ? 43 : $certificateTypeName.hashCode());
        return result;
    }

    /**
     * Leaves every int at 0 and every reference, lists included, at null. Callers fill fields
     * through the setters, and code that reads a list from a fresh bean must allow for null.
     */
    public HSContractBean() {
    }

    /**
     * Setters assign the argument as given, with no trimming, parsing or null check. A later
     * change to any field also changes what equals and hashCode return.
     */
    public void setAddress(final String address) {
        this.address = address;
    }

    public void setApartmentInfoId(final String apartmentInfoId) {
        this.apartmentInfoId = apartmentInfoId;
    }

    public void setBackOfIdCard(final String backOfIdCard) {
        this.backOfIdCard = backOfIdCard;
    }

    public void setCertificateTypeName(final String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public void setCheckIn(final int checkIn) {
        this.checkIn = checkIn;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setContractTerm(final int contractTerm) {
        this.contractTerm = contractTerm;
    }

    public void setDaysInAdvance(final int daysInAdvance) {
        this.daysInAdvance = daysInAdvance;
    }

    public void setDeposit(final String deposit) {
        this.deposit = deposit;
    }

    public void setElectricityMeterPriceId(final String electricityMeterPriceId) {
        this.electricityMeterPriceId = electricityMeterPriceId;
    }

    public void setElectricityMeterReading(final int electricityMeterReading) {
        this.electricityMeterReading = electricityMeterReading;
    }

    public void setElectricityPrice(final String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public void setEmergencyContact(final String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyContactPhone(final String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    public void setEstateName(final String estateName) {
        this.estateName = estateName;
    }

    public void setFloor(final String floor) {
        this.floor = floor;
    }

    public void setFrontOfIdCard(final String frontOfIdCard) {
        this.frontOfIdCard = frontOfIdCard;
    }

    public void setGasMeterReading(final int gasMeterReading) {
        this.gasMeterReading = gasMeterReading;
    }

    public void setGasPrice(final String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setHandoverListType(final int handoverListType) {
        this.handoverListType = handoverListType;
    }

    /**
     * Stores the caller's list reference itself. Later additions through that list show up in this
     * bean, in its hashCode and in what writeToParcel writes.
     */
    public void setHandoverListUrl(final ArrayList<String> handoverListUrl) {
        this.handoverListUrl = handoverListUrl;
    }

    public void setHouseAddress(final String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseEstate(final String houseEstate) {
        this.houseEstate = houseEstate;
    }

    public void setHouseInfoDetailId(final String houseInfoDetailId) {
        this.houseInfoDetailId = houseInfoDetailId;
    }

    public void setHouseName(final String houseName) {
        this.houseName = houseName;
    }

    public void setHouseNo(final String houseNo) {
        this.houseNo = houseNo;
    }

    public void setHouseNumber(final String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseType(final int houseType) {
        this.houseType = houseType;
    }

    public void setIdNo(final String idNo) {
        this.idNo = idNo;
    }

    public void setIdType(final int idType) {
        this.idType = idType;
    }

    /**
     * Stores the flag alone and does not tie it to rentFreePeriod, so a nonzero period can sit
     * beside any flag value.
     */
    public void setIsRentFree(final int isRentFree) {
        this.isRentFree = isRentFree;
    }

    public void setLeasingMode(final int leasingMode) {
        this.leasingMode = leasingMode;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * Held by reference. writeToParcel passes it to writeParcelable, which the compiler accepts
     * only because OcrIdentifyBean is a Parcelable.
     */
    public void setOcrIdentify(final OcrIdentifyBean ocrIdentify) {
        this.ocrIdentify = ocrIdentify;
    }

    public void setOperationType(final int operationType) {
        this.operationType = operationType;
    }

    public void setOtherDeposit(final String otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public void setOtherDepositExplain(final String otherDepositExplain) {
        this.otherDepositExplain = otherDepositExplain;
    }

    public void setPayType(final int payType) {
        this.payType = payType;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPrice(final String price) {
        this.price = price;
    }

    public void setPropertyRightCertificateNo(final String propertyRightCertificateNo) {
        this.propertyRightCertificateNo = propertyRightCertificateNo;
    }

    public void setReceiptType(final int receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptUrl(final ArrayList<String> receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setRentFreePeriod(final int rentFreePeriod) {
        this.rentFreePeriod = rentFreePeriod;
    }

    public void setRentName(final String rentName) {
        this.rentName = rentName;
    }

    public void setRentType(final int rentType) {
        this.rentType = rentType;
    }

    /**
     * Accepts any List implementation. After a parcel round trip the field holds the ArrayList
     * built by createTypedArrayList.
     */
    public void setResidentList(final List<LivingPersonBean> residentList) {
        this.residentList = residentList;
    }

    public void setSignUrl(final ArrayList<String> signUrl) {
        this.signUrl = signUrl;
    }

    /**
     * startTime and endTime are free-form Strings. No check here ensures the end follows the start
     * or agrees with contractTerm.
     */
    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public void setSupplementaryProvisions(final String supplementaryProvisions) {
        this.supplementaryProvisions = supplementaryProvisions;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setWaterMeterPriceId(final String waterMeterPriceId) {
        this.waterMeterPriceId = waterMeterPriceId;
    }

    public void setWaterMeterReading(final int waterMeterReading) {
        this.waterMeterReading = waterMeterReading;
    }

    public void setWaterPrice(final String waterPrice) {
        this.waterPrice = waterPrice;
    }

    /**
     * Builds one string of every field as name=value pairs in declaration order. Null references
     * print as "null", lists print through their own toString, e.g. "[a, b]", and ocrIdentify and
     * the resident entries print through their classes' toString. Values come from the getters, so
     * a subclass overriding one changes the output.
     */
    @Override
    public String toString() {
        return "HSContractBean(operationType=" + this.getOperationType() + ", leasingMode=" + this.getLeasingMode() + ", houseInfoDetailId=" + this.getHouseInfoDetailId() + ", type=" + this.getType() + ", rentName=" + this.getRentName() + ", idNo=" + this.getIdNo() + ", ocrIdentify=" + this.getOcrIdentify() + ", phone=" + this.getPhone() + ", idType=" + this.getIdType() + ", address=" + this.getAddress() + ", frontOfIdCard=" + this.getFrontOfIdCard() + ", backOfIdCard=" + this.getBackOfIdCard() + ", emergencyContact=" + this.getEmergencyContact() + ", emergencyContactPhone=" + this.getEmergencyContactPhone() + ", residentList=" + this.getResidentList() + ", rentType=" + this.getRentType() + ", propertyRightCertificateNo=" + this.getPropertyRightCertificateNo() + ", price=" + this.getPrice() + ", deposit=" + this.getDeposit() + ", contractTerm=" + this.getContractTerm() + ", payType=" + this.getPayType() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", daysInAdvance=" + this.getDaysInAdvance() + ", electricityMeterReading=" + this.getElectricityMeterReading() + ", waterMeterReading=" + this.getWaterMeterReading() + ", gasMeterReading=" + this.getGasMeterReading() + ", supplementaryProvisions=" + this.getSupplementaryProvisions() + ", electricityPrice=" + this.getElectricityPrice() + ", waterPrice=" + this.getWaterPrice() + ", gasPrice=" + this.getGasPrice() + ", electricityMeterPriceId=" + this.getElectricityMeterPriceId() + ", waterMeterPriceId=" + this.getWaterMeterPriceId() + ", otherDeposit=" + this.getOtherDeposit() + ", otherDepositExplain=" + this.getOtherDepositExplain() + ", isRentFree=" + this.getIsRentFree() + ", rentFreePeriod=" + this.getRentFreePeriod() + ", notes=" + this.getNotes() + ", handoverListType=" + this.getHandoverListType() + ", handoverListUrl=" + this.getHandoverListUrl() + ", receiptType=" + this.getReceiptType() + ", receiptUrl=" + this.getReceiptUrl() + ", code=" + this.getCode() + ", signUrl=" + this.getSignUrl() + ", estateName=" + this.getEstateName() + ", houseAddress=" + this.getHouseAddress() + ", houseNo=" + this.getHouseNo() + ", houseType=" + this.getHouseType() + ", apartmentInfoId=" + this.getApartmentInfoId() + ", floor=" + this.getFloor() + ", checkIn=" + this.getCheckIn() + ", houseEstate=" + this.getHouseEstate() + ", houseNumber=" + this.getHouseNumber() + ", houseName=" + this.getHouseName() + ", certificateTypeName=" + this.getCertificateTypeName() + ")";
    }

    /**
     * Getters return the stored value or reference directly; a caller that mutates a returned list
     * changes this bean.
     */
    public int getOperationType() {
        return this.operationType;
    }

    public int getLeasingMode() {
        return this.leasingMode;
    }

    public String getHouseInfoDetailId() {
        return this.houseInfoDetailId;
    }

    public int getType() {
        return this.type;
    }

    public String getRentName() {
        return this.rentName;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public OcrIdentifyBean getOcrIdentify() {
        return this.ocrIdentify;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getIdType() {
        return this.idType;
    }

    public String getAddress() {
        return this.address;
    }

    public String getFrontOfIdCard() {
        return this.frontOfIdCard;
    }

    public String getBackOfIdCard() {
        return this.backOfIdCard;
    }

    public String getEmergencyContact() {
        return this.emergencyContact;
    }

    public String getEmergencyContactPhone() {
        return this.emergencyContactPhone;
    }

    public List<LivingPersonBean> getResidentList() {
        return this.residentList;
    }

    public int getRentType() {
        return this.rentType;
    }

    public String getPropertyRightCertificateNo() {
        return this.propertyRightCertificateNo;
    }

    public String getPrice() {
        return this.price;
    }

    public String getDeposit() {
        return this.deposit;
    }

    public int getContractTerm() {
        return this.contractTerm;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getDaysInAdvance() {
        return this.daysInAdvance;
    }

    public int getElectricityMeterReading() {
        return this.electricityMeterReading;
    }

    public int getWaterMeterReading() {
        return this.waterMeterReading;
    }

    public int getGasMeterReading() {
        return this.gasMeterReading;
    }

    public String getSupplementaryProvisions() {
        return this.supplementaryProvisions;
    }

    public String getElectricityPrice() {
        return this.electricityPrice;
    }

    public String getWaterPrice() {
        return this.waterPrice;
    }

    public String getGasPrice() {
        return this.gasPrice;
    }

    public String getElectricityMeterPriceId() {
        return this.electricityMeterPriceId;
    }

    public String getWaterMeterPriceId() {
        return this.waterMeterPriceId;
    }

    public String getOtherDeposit() {
        return this.otherDeposit;
    }

    public String getOtherDepositExplain() {
        return this.otherDepositExplain;
    }

    public int getIsRentFree() {
        return this.isRentFree;
    }

    public int getRentFreePeriod() {
        return this.rentFreePeriod;
    }

    public String getNotes() {
        return this.notes;
    }

    public int getHandoverListType() {
        return this.handoverListType;
    }

    /**
     * Returns the live list, not a copy. Adding a link through it changes equals, hashCode and the
     * next parcel write.
     */
    public ArrayList<String> getHandoverListUrl() {
        return this.handoverListUrl;
    }

    public int getReceiptType() {
        return this.receiptType;
    }

    public ArrayList<String> getReceiptUrl() {
        return this.receiptUrl;
    }

    public String getCode() {
        return this.code;
    }

    public ArrayList<String> getSignUrl() {
        return this.signUrl;
    }

    public String getEstateName() {
        return this.estateName;
    }

    public String getHouseAddress() {
        return this.houseAddress;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public int getHouseType() {
        return this.houseType;
    }

    public String getApartmentInfoId() {
        return this.apartmentInfoId;
    }

    public String getFloor() {
        return this.floor;
    }

    public int getCheckIn() {
        return this.checkIn;
    }

    public String getHouseEstate() {
        return this.houseEstate;
    }

    public String getHouseNumber() {
        return this.houseNumber;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public String getCertificateTypeName() {
        return this.certificateTypeName;
    }

    /**
     * Rebuilds a bean from a Parcel by reading fields in exactly the order writeToParcel wrote
     * them. Reading one slot out of order shifts every later read, giving wrong values or an
     * exception rather than a clear failure. The constructor is protected, so outside code gets
     * instances from a Parcel through CREATOR.
     */
    protected HSContractBean(Parcel parcel) {
        operationType = parcel.readInt();
        leasingMode = parcel.readInt();
        // readString returns null wherever writeString wrote null, so null Strings survive the
        // round trip.
        houseInfoDetailId = parcel.readString();
        type = parcel.readInt();
        rentName = parcel.readString();
        idNo = parcel.readString();
        // Uses OcrIdentifyBean's class loader to locate the nested object's creator; a null
        // written by writeParcelable comes back as null.
        ocrIdentify = parcel.readParcelable(OcrIdentifyBean.class.getClassLoader());
        phone = parcel.readString();
        idType = parcel.readInt();
        address = parcel.readString();
        frontOfIdCard = parcel.readString();
        backOfIdCard = parcel.readString();
        emergencyContact = parcel.readString();
        emergencyContactPhone = parcel.readString();
        // Returns null when writeTypedList was given a null list. Otherwise it returns a new
        // ArrayList whose elements are built by LivingPersonBean.CREATOR.
        residentList = parcel.createTypedArrayList(LivingPersonBean.CREATOR);
        rentType = parcel.readInt();
        propertyRightCertificateNo = parcel.readString();
        price = parcel.readString();
        deposit = parcel.readString();
        contractTerm = parcel.readInt();
        payType = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
        daysInAdvance = parcel.readInt();
        electricityMeterReading = parcel.readInt();
        waterMeterReading = parcel.readInt();
        gasMeterReading = parcel.readInt();
        supplementaryProvisions = parcel.readString();
        electricityPrice = parcel.readString();
        waterPrice = parcel.readString();
        gasPrice = parcel.readString();
        electricityMeterPriceId = parcel.readString();
        waterMeterPriceId = parcel.readString();
        otherDeposit = parcel.readString();
        otherDepositExplain = parcel.readString();
        isRentFree = parcel.readInt();
        rentFreePeriod = parcel.readInt();
        notes = parcel.readString();
        handoverListType = parcel.readInt();
        // Follows the same null rule as residentList: a null list written by writeStringList reads
        // back as null, and an empty one as an empty list.
        handoverListUrl = parcel.createStringArrayList();
        receiptType = parcel.readInt();
        receiptUrl = parcel.createStringArrayList();
        code = parcel.readString();
        signUrl = parcel.createStringArrayList();
        estateName = parcel.readString();
        houseAddress = parcel.readString();
        houseNo = parcel.readString();
        houseType = parcel.readInt();
        apartmentInfoId = parcel.readString();
        floor = parcel.readString();
        checkIn = parcel.readInt();
        houseEstate = parcel.readString();
        houseNumber = parcel.readString();
        houseName = parcel.readString();
        // The last read. A new field must be added at the same position here and in writeToParcel.
        certificateTypeName = parcel.readString();
    }

    /**
     * Writes fields in declaration order with the Parcel call matching each type: writeInt for
     * ints, writeString for Strings (null allowed), writeParcelable for ocrIdentify, and
     * writeTypedList or writeStringList for lists. flags is passed on only to the nested
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first int written, and the Parcel constructor reads it first; the two sequences of
        // calls must always be changed together.
        dest.writeInt(operationType);
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoDetailId);
        dest.writeInt(type);
        dest.writeString(rentName);
        dest.writeString(idNo);
        // Writes the class name with the object so readParcelable can find its creator; null
        // writes a marker that reads back as null.
        dest.writeParcelable(ocrIdentify, flags);
        dest.writeString(phone);
        dest.writeInt(idType);
        dest.writeString(address);
        dest.writeString(frontOfIdCard);
        dest.writeString(backOfIdCard);
        dest.writeString(emergencyContact);
        dest.writeString(emergencyContactPhone);
        // Writes a count followed by each resident without a class name, which is why the reader
        // must name LivingPersonBean.CREATOR. A null list writes -1.
        dest.writeTypedList(residentList);
        dest.writeInt(rentType);
        dest.writeString(propertyRightCertificateNo);
        dest.writeString(price);
        dest.writeString(deposit);
        dest.writeInt(contractTerm);
        dest.writeInt(payType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(daysInAdvance);
        dest.writeInt(electricityMeterReading);
        dest.writeInt(waterMeterReading);
        dest.writeInt(gasMeterReading);
        dest.writeString(supplementaryProvisions);
        dest.writeString(electricityPrice);
        dest.writeString(waterPrice);
        dest.writeString(gasPrice);
        dest.writeString(electricityMeterPriceId);
        dest.writeString(waterMeterPriceId);
        dest.writeString(otherDeposit);
        dest.writeString(otherDepositExplain);
        dest.writeInt(isRentFree);
        dest.writeInt(rentFreePeriod);
        dest.writeString(notes);
        dest.writeInt(handoverListType);
        // Writes the count and then each string. A null list writes -1, so it comes back as null
        // rather than as an empty list.
        dest.writeStringList(handoverListUrl);
        dest.writeInt(receiptType);
        dest.writeStringList(receiptUrl);
        dest.writeString(code);
        dest.writeStringList(signUrl);
        dest.writeString(estateName);
        dest.writeString(houseAddress);
        dest.writeString(houseNo);
        dest.writeInt(houseType);
        dest.writeString(apartmentInfoId);
        dest.writeString(floor);
        dest.writeInt(checkIn);
        dest.writeString(houseEstate);
        dest.writeString(houseNumber);
        dest.writeString(houseName);
        // The last write, matching the last read in the Parcel constructor.
        dest.writeString(certificateTypeName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR when unparceling. createFromParcel
     * delegates to the protected Parcel constructor, and newArray allocates typed arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<HSContractBean> CREATOR = new Parcelable.Creator<HSContractBean>() {
        @Override
        public HSContractBean createFromParcel(Parcel in) {
            // Each call reads one bean's worth of data starting at the parcel's current position.
            return new HSContractBean(in);
        }

        @Override
        public HSContractBean[] newArray(int size) {
            // Array slots start as null.
            return new HSContractBean[size];
        }
    };
}
