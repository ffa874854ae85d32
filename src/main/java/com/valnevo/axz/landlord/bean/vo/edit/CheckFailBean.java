/*
 * Holds one entry with an int type, a text and an image URL, and can be passed between Android
 * components as a Parcel. Lombok generates the accessors, and the no-argument constructor exists
 * beside the protected Parcel one.
 */
package com.valnevo.axz.landlord.bean.vo.edit;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

//审核不通过的原因
@Data
@NoArgsConstructor
public class CheckFailBean implements Parcelable {
    private int type;
    private String content;
    private String imageUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them (one int, then two strings);
     * reordering either side would shift every later value.
     */
    protected CheckFailBean(Parcel in) {
        type = in.readInt();
        content = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<CheckFailBean> CREATOR = new Creator<CheckFailBean>() {
        @Override
        public CheckFailBean createFromParcel(Parcel in) {
            return new CheckFailBean(in);
        }

        @Override
        public CheckFailBean[] newArray(int size) {
            return new CheckFailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(imageUrl);
    }
}
