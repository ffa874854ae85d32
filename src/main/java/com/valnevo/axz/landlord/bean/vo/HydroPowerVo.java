/*
 * Carries one pricing entry with its price, description, type and creator details, and implements
 * Parcelable so Android can pass it in a Parcel: writeToParcel writes the fields and CREATOR
 * rebuilds an object through the Parcel constructor.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HydroPowerVo  implements Parcelable {
    private String         createUserName;//          	创建者
    private String         createUserTime;//          	创建时间
    private String         id;//             	费用id
    private String         landlordInfoId;
    private String         operateAreaPricingId;//              	计费区域id
    private int            isDetault;
    private int            type;
    private String         price;//            	单价
    private String         priceDesc;//        	计费描述
    private String         remark;//           	备注
    private String         typeDesc;


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * only one side shifts every later value into the wrong field.
     */
    protected HydroPowerVo(Parcel in) {
        createUserName = in.readString();
        createUserTime = in.readString();
        id = in.readString();
        landlordInfoId = in.readString();
        operateAreaPricingId = in.readString();
        isDetault = in.readInt();
        type = in.readInt();
        price = in.readString();
        priceDesc = in.readString();
        remark = in.readString();
        typeDesc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<HydroPowerVo> CREATOR = new Creator<HydroPowerVo>() {
        @Override
        public HydroPowerVo createFromParcel(Parcel in) {
            return new HydroPowerVo(in);
        }

        @Override
        public HydroPowerVo[] newArray(int size) {
            return new HydroPowerVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createUserName);
        dest.writeString(createUserTime);
        dest.writeString(id);
        dest.writeString(landlordInfoId);
        dest.writeString(operateAreaPricingId);
        dest.writeInt(isDetault);
        dest.writeInt(type);
        dest.writeString(price);
        dest.writeString(priceDesc);
        dest.writeString(remark);
        dest.writeString(typeDesc);
    }
}
