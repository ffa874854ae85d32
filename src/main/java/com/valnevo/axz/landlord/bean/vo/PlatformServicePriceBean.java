/*
 * Holds one priced service option (duration, discount, current and original price, amount saved
 * and a selection flag) and lets Android pass it between components by writing its fields to a
 * Parcel and rebuilding it from one. Lombok's @Data supplies the accessors, equals and hashCode.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PlatformServicePriceBean implements Parcelable {
  private String id;
  //经营区域定价设置主键
  private String operateAreaPricingId;
  //服务时长
  private int duration;
  //折扣
  private int discount;
  //服务价格
  private double price;
  //原价
  private double basePrice;
  //节省金额
  private String strpPrice;
  //是否选中
  private boolean isCheck;

  public PlatformServicePriceBean() {}

  /**
   * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
   * misaligns every later field, so price would be read from the wrong bytes.
   */
  protected PlatformServicePriceBean(Parcel in) {
    id = in.readString();
    operateAreaPricingId = in.readString();
    duration = in.readInt();
    discount = in.readInt();
    price = in.readDouble();
    basePrice = in.readDouble();
    strpPrice = in.readString();
    // The flag travels as a byte, 1 for true and 0 for false; any nonzero byte reads back as true.
    isCheck = in.readByte() != 0;
  }

  /**
   * Android uses this to rebuild instances and arrays from a Parcel; newArray only allocates,
   * leaving every entry null.
   */
  public static final Creator<PlatformServicePriceBean> CREATOR = new Creator<PlatformServicePriceBean>() {
    @Override
    public PlatformServicePriceBean createFromParcel(Parcel in) {
      return new PlatformServicePriceBean(in);
    }

    @Override
    public PlatformServicePriceBean[] newArray(int size) {
      return new PlatformServicePriceBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(operateAreaPricingId);
    dest.writeInt(duration);
    dest.writeInt(discount);
    dest.writeDouble(price);
    dest.writeDouble(basePrice);
    dest.writeString(strpPrice);
    dest.writeByte((byte) (isCheck ? 1 : 0));
  }
}
