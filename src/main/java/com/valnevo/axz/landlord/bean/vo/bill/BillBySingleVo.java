/*
 * Holds one bill's full details, with two nested types for its contract summary and its line
 * items, and moves them between Android components through a Parcel. Each class writes its fields
 * in writeToParcel and reads them back in its Parcel constructor, which is reached through its
 * CREATOR. A Parcel stores no field names, so the write order and the read order must match
 * exactly in every class. The outer bill writes its two line-item lists and its contract last, and
 * each nested object handles its own fields. Lombok's @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.vo.bill;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

/**
 * Lombok adds no constructor here because a Parcel constructor is declared explicitly, so that
 * protected constructor is the only one.
 */
@Data
public class BillBySingleVo implements Parcelable {

    private String badDebtReason; // 坏账原因
    private String badDebtTime; // 坏账时间
    private String billExplain; // 账单说明
    /**
     * Money amounts are kept as text, so any sum or comparison must parse them first. writeString
     * and readString carry a null through the parcel unchanged.
     */
    private String backAmount; // 返现收银金额
    private String deductionAmount; // 抵扣金额
    private String billingCycle; // 账单日期
    private String cancelReason; // 核销原因
    private String cancelTime; // 核销时间
    private String code; // 交易编号
    private String depositDeductionAmount; // 押金抵扣
    private String expireTime; // 到期时间
    private String feeTypeDesc; // 费用类型描述
    private String id; // 账单id
    private String invoiceNo; // 开票
    /**
     * An int field cannot hold null, so an unset status arrives as 0, which reads the same as the
     * "not invoiced" code.
     */
    private int invoiceStatus; // 开票标记 0-未开票 1-草稿 2-已提单 3-已开票 -1-无资格 ( 1优先级最高)
    private String invoiceStatusDesc; // 开票状态描述
    private int invoiceType; // 开票类型 1-电子发票 2-纸质发票
    private String invoiceTypeDesc; // 开票类型描述
    private String isOverdueDesc; // 逾期

    private String lastReading; // 上次读数
    private String nowReading; // 本次读数

    private String payTime; // 支付时间
    private int payWay; // 1-现金支付 2-线上支付 3-扫码支付
    private String payWayDesc; // 支付方式描述
    private String paymentVoucher; // 支付凭证

    private String refundAmount; // 退款金额
    private String refundNotes; // 退款备注
    private String remark; // 备注

    private String checkOutNotes; // 退房备注
    private String checkOutTime; // 退房时间
    private String checkOutReason; // 退房原因

    private String refundTime;// 退款时间
    private int refundType;// 退款类型
    private String refundTypeDesc;// 退款类型描述

    private String rentPayTime; // 租金支付时间
    private String startStopDate; // 开始停用日期
    /**
     * The int fields status, type, payWay and refundType default to 0 when the source leaves them
     * unset.
     */
    private int status; // 状态
    private String statusDesc; // 状态描述
    private String totalAmount; // 总金额
    private String tradeNo; // 交易流水
    private int type; // 类型
    private String typeDesc; // 类型描述
    private String checkOutDesc; // 退房描述
    /**
     * Either list may be null: writeTypedList writes -1 for null, and createTypedArrayList turns
     * that back into null rather than into an empty list.
     */
    private ArrayList<CustomerBillDetailByContractVo> billDetaillist; // 账单描述列表
    private ArrayList<CustomerBillDetailByContractVo> deductionlist; // 抵扣描述列表
    /**
     * May be null: writeParcelable records a null class name, and readParcelable then returns
     * null.
     */
    private ContractInfoByBillVo contractInfoByBillVo; // 合同信息

    @Data
    public static class ContractInfoByBillVo implements Parcelable{
        private String contractTerm; // 租期
        private String deposit; // 押金
        private String houseAddress;
        private String houseName;
        private String houseTypeDesc; // 房屋类型
        private String housingEstate;// 租住地址同houseAddress
        private String id;// 合同id
        private String payTypeDesc;// 付款类型
        private String phone;
        private String price; // 租金
        private String rentName;
        private String rentTypeDesc;// 出租方式
        private String startStopDate; // 开始停用日期
        private int rentType;


        /**
         * Reads thirteen strings and then one int, in the same sequence that writeToParcel below
         * writes them. Moving or adding a field in only one of the two methods shifts every later
         * value.
         */
        protected ContractInfoByBillVo(Parcel in) {
            contractTerm = in.readString();
            deposit = in.readString();
            houseAddress = in.readString();
            houseName = in.readString();
            houseTypeDesc = in.readString();
            housingEstate = in.readString();
            id = in.readString();
            payTypeDesc = in.readString();
            phone = in.readString();
            price = in.readString();
            rentName = in.readString();
            rentTypeDesc = in.readString();
            startStopDate = in.readString();
            rentType = in.readInt();
        }

        /**
         * Writes rentType last as an int, which matches the single readInt at the end of the
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contractTerm);
            dest.writeString(deposit);
            dest.writeString(houseAddress);
            dest.writeString(houseName);
            dest.writeString(houseTypeDesc);
            dest.writeString(housingEstate);
            dest.writeString(id);
            dest.writeString(payTypeDesc);
            dest.writeString(phone);
            dest.writeString(price);
            dest.writeString(rentName);
            dest.writeString(rentTypeDesc);
            dest.writeString(startStopDate);
            dest.writeInt(rentType);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * The framework looks this field up by the name CREATOR, so it must stay public, static
         * and named exactly so.
         */
        public static final Creator<ContractInfoByBillVo> CREATOR =
                                        new Creator<ContractInfoByBillVo>() {
            @Override
            public ContractInfoByBillVo createFromParcel(Parcel in) {
                return new ContractInfoByBillVo(in);
            }

            @Override
            public ContractInfoByBillVo[] newArray(int size) {
                return new ContractInfoByBillVo[size];
            }
        };

    }

    @Data
    public static class CustomerBillDetailByContractVo implements Parcelable{
        private String amount; // 金额
        private String typeDesc; // 类型描述
        private String price; // 账单明细金额
        private int count;// 单位
        private int days;// 天数
        private int rentType; // 单位
        private int signType;// 签约方式
        private int billType;
        private int type; // 类型

        /**
         * Reads three strings and then six ints. For example, swapping count and days here without
         * changing writeToParcel would silently exchange their values, because both are ints and
         * nothing flags the mismatch.
         */
        protected CustomerBillDetailByContractVo(Parcel in) {
            amount = in.readString();
            typeDesc = in.readString();
            price = in.readString();
            count = in.readInt();
            days = in.readInt();
            rentType = in.readInt();
            signType = in.readInt();
            billType = in.readInt();
            type = in.readInt();
        }

        /**
         * Follows the same order as the constructor: amount, typeDesc and price first, then the
         * six ints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
            dest.writeString(typeDesc);
            dest.writeString(price);
            dest.writeInt(count);
            dest.writeInt(days);
            dest.writeInt(rentType);
            dest.writeInt(signType);
            dest.writeInt(billType);
            dest.writeInt(type);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomerBillDetailByContractVo> CREATOR =
                                        new Creator<CustomerBillDetailByContractVo>() {
            @Override
            public CustomerBillDetailByContractVo createFromParcel(Parcel in) {
                // Used by createTypedArrayList in the bill constructor to rebuild each list
                // element.
                return new CustomerBillDetailByContractVo(in);
            }

            @Override
            public CustomerBillDetailByContractVo[] newArray(int size) {
                return new CustomerBillDetailByContractVo[size];
            }
        };

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor below reads back.
     * Any new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(badDebtReason);
        dest.writeString(badDebtTime);
        dest.writeString(billExplain);
        dest.writeString(backAmount);
        dest.writeString(deductionAmount);
        dest.writeString(billingCycle);
        dest.writeString(cancelReason);
        dest.writeString(cancelTime);
        dest.writeString(code);
        dest.writeString(depositDeductionAmount);
        dest.writeString(expireTime);
        dest.writeString(feeTypeDesc);
        dest.writeString(id);
        dest.writeString(invoiceNo);
        dest.writeInt(invoiceStatus);
        dest.writeString(invoiceStatusDesc);
        dest.writeInt(invoiceType);
        dest.writeString(invoiceTypeDesc);
        dest.writeString(isOverdueDesc);
        dest.writeString(lastReading);
        dest.writeString(nowReading);
        dest.writeString(payTime);
        dest.writeInt(payWay);
        dest.writeString(payWayDesc);
        dest.writeString(paymentVoucher);
        dest.writeString(refundAmount);
        dest.writeString(refundNotes);
        dest.writeString(remark);
        dest.writeString(checkOutNotes);
        dest.writeString(checkOutTime);
        dest.writeString(checkOutReason);
        dest.writeString(refundTime);
        dest.writeInt(refundType);
        dest.writeString(refundTypeDesc);
        dest.writeString(rentPayTime);
        dest.writeString(startStopDate);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeString(totalAmount);
        dest.writeString(tradeNo);
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(checkOutDesc);
        // writeTypedList writes the element count and then each element's own fields with no class
        // name, so the reader must already know the element type.
        dest.writeTypedList(billDetaillist);
        dest.writeTypedList(deductionlist);
        // writeParcelable writes the class name before the fields, and flags is passed on
        // unchanged to the nested write.
        dest.writeParcelable(contractInfoByBillVo, flags);

    }

    /**
     * Mirrors writeToParcel field for field: 43 scalar values, then the two lists, then the
     * contract.
     */
    protected BillBySingleVo(Parcel in) {
        badDebtReason = in.readString();
        badDebtTime = in.readString();
        billExplain = in.readString();
        backAmount = in.readString();
        deductionAmount = in.readString();
        billingCycle = in.readString();
        cancelReason = in.readString();
        cancelTime = in.readString();
        code = in.readString();
        depositDeductionAmount = in.readString();
        expireTime = in.readString();
        feeTypeDesc = in.readString();
        id = in.readString();
        invoiceNo = in.readString();
        invoiceStatus = in.readInt();
        invoiceStatusDesc = in.readString();
        invoiceType = in.readInt();
        invoiceTypeDesc = in.readString();
        isOverdueDesc = in.readString();
        lastReading = in.readString();
        nowReading = in.readString();
        payTime = in.readString();
        payWay = in.readInt();
        payWayDesc = in.readString();
        paymentVoucher = in.readString();
        refundAmount = in.readString();
        refundNotes = in.readString();
        remark = in.readString();
        checkOutNotes = in.readString();
        checkOutTime = in.readString();
        checkOutReason = in.readString();
        refundTime = in.readString();
        refundType = in.readInt();
        refundTypeDesc = in.readString();
        rentPayTime = in.readString();
        startStopDate = in.readString();
        status = in.readInt();
        statusDesc = in.readString();
        totalAmount = in.readString();
        tradeNo = in.readString();
        type = in.readInt();
        typeDesc = in.readString();
        checkOutDesc = in.readString();
        // The nested CREATOR supplies the element type that writeTypedList did not record.
        billDetaillist = in.createTypedArrayList(CustomerBillDetailByContractVo.CREATOR);
        deductionlist = in.createTypedArrayList(CustomerBillDetailByContractVo.CREATOR);
        // The class loader of ContractInfoByBillVo resolves the class name that writeParcelable
        // stored.
        contractInfoByBillVo = in.readParcelable(ContractInfoByBillVo.class.getClassLoader());

    }

    /**
     * Android calls this to rebuild a bill received through a Parcel, for example from an Intent
     * extra or a Bundle.
     */
    public static final Creator<BillBySingleVo> CREATOR = new Creator<BillBySingleVo>() {
        @Override
        public BillBySingleVo createFromParcel(Parcel in) {
            return new BillBySingleVo(in);
        }

        @Override
        public BillBySingleVo[] newArray(int size) {
            // Returns an array of nulls that the caller fills in.
            return new BillBySingleVo[size];
        }
    };
}
