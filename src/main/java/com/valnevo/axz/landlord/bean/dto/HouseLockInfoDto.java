/*
 * Parcelable bundle of lock information for a house: three integers, two id strings and a nested
 * lock record that is itself Parcelable. Lombok supplies the accessors and the all-arguments
 * constructor, which is the only public way to build one apart from unparceling. The Parcel
 * constructor and writeToParcel share one field order: the three ints, then the two strings, then
 * the nested record.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HouseLockInfoDto implements Parcelable {

    private int total;
    private int lockPositionType;
    private int leasingMode;
    private String houseInfoId;
    private String houseInfoDetailId;
    private HouseLockBean.HouseLockVoDTO dto;

    protected HouseLockInfoDto(Parcel in) {
        total = in.readInt();
        lockPositionType = in.readInt();
        leasingMode = in.readInt();
        houseInfoId = in.readString();
        houseInfoDetailId = in.readString();
        // Uses the nested type's own class loader so that its Creator can be found when the record
        // is rebuilt.
        dto = in.readParcelable(HouseLockBean.HouseLockVoDTO.class.getClassLoader());
    }

    public static final Creator<HouseLockInfoDto> CREATOR = new Creator<HouseLockInfoDto>() {
        @Override
        public HouseLockInfoDto createFromParcel(Parcel in) {
            return new HouseLockInfoDto(in);
        }

        @Override
        public HouseLockInfoDto[] newArray(int size) {
            return new HouseLockInfoDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(lockPositionType);
        dest.writeInt(leasingMode);
        dest.writeString(houseInfoId);
        dest.writeString(houseInfoDetailId);
        dest.writeParcelable(dto, flags);
    }
}
