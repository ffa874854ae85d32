/*
 * Makes a message Parcelable so it can travel in an Intent or Bundle. writeToParcel writes the
 * nine fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * A new field has to be added at the same place in both.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A system message or an announcement. isRead is 1 once read and 2 while unread; type tells which
 * screen the message's business id opens.
 */
@Data
public class MessageNewsVo implements Parcelable {

    private String id;
    private String announcementRecordId;
    private String businessId;
    private String title;
    private String content;
    private String createTime;
    private String releaseTime;
    private int isRead;
    private int type;

    /**
     * Declaring the Parcel constructor removes Java's default one, so the no-argument constructor
     * is written out.
     */
    public MessageNewsVo() {
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; one field out of
     * step shifts every later value.
     */
    protected MessageNewsVo(Parcel in) {
        id = in.readString();
        announcementRecordId = in.readString();
        businessId = in.readString();
        title = in.readString();
        content = in.readString();
        createTime = in.readString();
        releaseTime = in.readString();
        isRead = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(announcementRecordId);
        dest.writeString(businessId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(releaseTime);
        dest.writeInt(isRead);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 because the message carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds a Parcelable through this public static CREATOR; newArray supplies typed
     * arrays when a list of messages is unparcelled.
     */
    public static final Creator<MessageNewsVo> CREATOR = new Creator<MessageNewsVo>() {
        @Override
        public MessageNewsVo createFromParcel(Parcel in) {
            return new MessageNewsVo(in);
        }

        @Override
        public MessageNewsVo[] newArray(int size) {
            return new MessageNewsVo[size];
        }
    };
}
