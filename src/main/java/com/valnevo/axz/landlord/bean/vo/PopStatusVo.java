/*
 * Labels a selectable entry with a name plus either an int type or a String id. The first
 * constructor fills type and leaves typeOrId false. The second fills id and a caller-chosen
 * typeOrId, leaving type at 0.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PopStatusVo implements Parcelable {

    private String name;
    private int type;
    private String id;
    private boolean typeOrId;

    public PopStatusVo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public PopStatusVo(String name, String id,boolean typeOrId) {
        this.name = name;
        this.id = id;
        this.typeOrId = typeOrId;
    }

    // Only name and type are parcelled
    protected PopStatusVo(Parcel in) {
        name = in.readString();
        type = in.readInt();
    }

    public static final Creator<PopStatusVo> CREATOR = new Creator<PopStatusVo>() {
        @Override
        public PopStatusVo createFromParcel(Parcel in) {
            return new PopStatusVo(in);
        }

        @Override
        public PopStatusVo[] newArray(int size) {
            return new PopStatusVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and typeOrId are not written here. An instance built with the second constructor
        // therefore comes back with id null, typeOrId false and type 0.
        dest.writeString(name);
        dest.writeInt(type);
    }
}
