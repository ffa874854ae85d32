/*
 * Packs twelve lock-credential values (indexes, ids, a password, a start and an end time, type
 * codes) into a Parcel so the object can be passed wherever Android needs a Parcelable, and
 * rebuilds it through CREATOR.
 */
package com.valnevo.axz.landlord.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class OffLockConfig implements Parcelable {

    private int cardIndex;
    private int count;
    private long endTime;
    private int fingerId;
    private String imei;
    private String keyId;
    private String lockerUserId;
    private String password;
    private int passwordIndex;
    private long startTime;
    private int type;
    private int userType;

    public OffLockConfig() {

    }

    /**
     * The read sequence int, int, long, int, four strings, int, long, int, int must match
     * writeToParcel exactly; reading endTime with readInt, for example, would shift every later
     * field and corrupt the rest.
     */
    protected OffLockConfig(Parcel in) {
        cardIndex = in.readInt();
        count = in.readInt();
        endTime = in.readLong();
        fingerId = in.readInt();
        imei = in.readString();
        keyId = in.readString();
        lockerUserId = in.readString();
        password = in.readString();
        passwordIndex = in.readInt();
        startTime = in.readLong();
        type = in.readInt();
        userType = in.readInt();
    }

    /**
     * Null strings survive the round trip because Parcel.writeString records a null and readString
     * returns it again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardIndex);
        dest.writeInt(count);
        dest.writeLong(endTime);
        dest.writeInt(fingerId);
        dest.writeString(imei);
        dest.writeString(keyId);
        dest.writeString(lockerUserId);
        dest.writeString(password);
        dest.writeInt(passwordIndex);
        dest.writeLong(startTime);
        dest.writeInt(type);
        dest.writeInt(userType);
    }

    /**
     * Zero means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OffLockConfig> CREATOR = new Creator<OffLockConfig>() {
        @Override
        public OffLockConfig createFromParcel(Parcel in) {
            return new OffLockConfig(in);
        }

        @Override
        public OffLockConfig[] newArray(int size) {
            return new OffLockConfig[size];
        }
    };
}
