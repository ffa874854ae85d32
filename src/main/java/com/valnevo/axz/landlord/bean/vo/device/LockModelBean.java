package com.valnevo.axz.landlord.bean.vo.device;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A device model that can be booked. Lock models come from the server with an image URL; the
 * meter and camera models are built in the app with a local icon and a device type. check marks
 * the models picked for booking.
 */
@Data
public class LockModelBean implements Parcelable {

    private String id;
    private String name;
    private String modelName;
    private String imageUrl;
    private int icon;
    private int deviceType;
    private int type;
    private boolean check;

    public LockModelBean() {
    }

    public LockModelBean(String name, String modelName, int icon, int deviceType) {
        this.name = name;
        this.modelName = modelName;
        this.icon = icon;
        this.deviceType = deviceType;
    }

    protected LockModelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        modelName = in.readString();
        imageUrl = in.readString();
        icon = in.readInt();
        deviceType = in.readInt();
        type = in.readInt();
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(modelName);
        dest.writeString(imageUrl);
        dest.writeInt(icon);
        dest.writeInt(deviceType);
        dest.writeInt(type);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LockModelBean> CREATOR = new Creator<LockModelBean>() {
        @Override
        public LockModelBean createFromParcel(Parcel in) {
            return new LockModelBean(in);
        }

        @Override
        public LockModelBean[] newArray(int size) {
            return new LockModelBean[size];
        }
    };
}
