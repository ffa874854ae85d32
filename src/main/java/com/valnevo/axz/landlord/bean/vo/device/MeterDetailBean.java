/*
 * Carries the detail values of one metering device, pairing numeric codes with their display
 * strings, and lets Android move it through a Parcel. writeToParcel flattens the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Lombok supplies getters, setters, equals, hashCode and toString, so a new field must
 * be added to both parcel methods at the same position.
 */
package com.valnevo.axz.landlord.bean.vo.device;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class MeterDetailBean implements Parcelable{
    private String allowArrearsDesc;//	是否允许欠费
    private int autoCloses;//	是否自动关闭(0 不关闭 1 关闭
    private String autoClosesDesc;//	是否自动关闭
    private String balanceDesc;//	余额
    private int chargingMode;//	计费模式(1-后付费，2-预付费)
    private String chargingModeDesc;//	计费模式
    private String houseAddress;//	房屋地址
    private String houseInfoDetailId;//	房屋id(已绑定)
    private String houseName;//	房屋名称(已绑定)
    private int houseStatus;//	房屋绑定状态(1绑定，0未绑定)
    private String houseStatusDesc;//	房屋、绑定状态
    private String houseType;//	房屋类型(已绑定)
    private String id;//	设备id
    private String installDesc;//	安装阀门描述
    private int installType;//	安装阀门(1安装，0未安装)
    private int isContract;//	入网类型(0未入网，1已入网)
    private int isOnline;//	在线状态(1在线，0离线)
    private String isOnlineDesc;//	在线状态
    private String jdqzt;//	继电器状态
    private String jdqztDesc;//	继电器状态（1开，2关）
    private String lastTelletTime;//	最后通讯时间
    private int leasingMode;//	出租模式(1整租，2合租)
    private String leasingModeDesc;//	出租模式
    private String meterNo;//	表身号
    private String name;//	设备名称
    private String priceDesc;//	单价
    private double reading;//	设备读数
    private String reminderBalanceDesc;//	余额提醒
    private int status;//	设备状态（1-正常，2-告警，3-异常，4-欠费关阀待操作，5-欠费关阀已操作，6-欠费开阀待操作，7-欠费开阀已操作，8-禁用）
    private String statusDesc;//	设备状态（类型）
    private int type;//	设备类型(0电表，1水表，2气表)
    private String deviceModel;

    /**
     * Must be written out because declaring the Parcel constructor removes Java's implicit no-arg
     * constructor.
     */
    public MeterDetailBean() {}

    /**
     * Reads each field in exactly the position and type that writeToParcel wrote it; any mismatch
     * silently shifts wrong values into every later field instead of throwing.
     */
    protected MeterDetailBean(Parcel in) {
        allowArrearsDesc = in.readString();
        autoCloses = in.readInt();
        autoClosesDesc = in.readString();
        balanceDesc = in.readString();
        chargingMode = in.readInt();
        chargingModeDesc = in.readString();
        houseAddress = in.readString();
        houseInfoDetailId = in.readString();
        houseName = in.readString();
        houseStatus = in.readInt();
        houseStatusDesc = in.readString();
        houseType = in.readString();
        id = in.readString();
        installDesc = in.readString();
        installType = in.readInt();
        isContract = in.readInt();
        isOnline = in.readInt();
        isOnlineDesc = in.readString();
        jdqzt = in.readString();
        jdqztDesc = in.readString();
        lastTelletTime = in.readString();
        leasingMode = in.readInt();
        leasingModeDesc = in.readString();
        meterNo = in.readString();
        name = in.readString();
        priceDesc = in.readString();
        // This is the only double in the layout, so readDouble here must line up with writeDouble
        // at the same position in writeToParcel.
        reading = in.readDouble();
        reminderBalanceDesc = in.readString();
        status = in.readInt();
        statusDesc = in.readString();
        type = in.readInt();
        deviceModel = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<MeterDetailBean> CREATOR = new Creator<MeterDetailBean>() {
        @Override
        public MeterDetailBean createFromParcel(Parcel in) {
            return new MeterDetailBean(in);
        }

        @Override
        public MeterDetailBean[] newArray(int size) {
            return new MeterDetailBean[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields in declaration order; writeString accepts null strings, and readString
     * returns them as null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allowArrearsDesc);
        dest.writeInt(autoCloses);
        dest.writeString(autoClosesDesc);
        dest.writeString(balanceDesc);
        dest.writeInt(chargingMode);
        dest.writeString(chargingModeDesc);
        dest.writeString(houseAddress);
        dest.writeString(houseInfoDetailId);
        dest.writeString(houseName);
        dest.writeInt(houseStatus);
        dest.writeString(houseStatusDesc);
        dest.writeString(houseType);
        dest.writeString(id);
        dest.writeString(installDesc);
        dest.writeInt(installType);
        dest.writeInt(isContract);
        dest.writeInt(isOnline);
        dest.writeString(isOnlineDesc);
        dest.writeString(jdqzt);
        dest.writeString(jdqztDesc);
        dest.writeString(lastTelletTime);
        dest.writeInt(leasingMode);
        dest.writeString(leasingModeDesc);
        dest.writeString(meterNo);
        dest.writeString(name);
        dest.writeString(priceDesc);
        dest.writeDouble(reading);
        dest.writeString(reminderBalanceDesc);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeInt(type);
        dest.writeString(deviceModel);
    }
}
