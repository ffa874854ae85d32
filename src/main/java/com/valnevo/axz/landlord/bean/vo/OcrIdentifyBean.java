/*
 * Holds the OCR results for three kinds of identity document and carries them between Android
 * components in a Parcel. The outer bean nests one DTO per document kind. Each DTO is itself
 * Parcelable, so the outer writeToParcel hands each DTO to the Parcel in turn, and the Parcel
 * constructor rebuilds each one through its CREATOR. In every class the read order must match the
 * write order exactly.
 */
package com.valnevo.axz.landlord.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and keeps a public empty
 * constructor next to the protected Parcel one, so the bean can also be filled field by field.
 */
@Data
@NoArgsConstructor
public class OcrIdentifyBean implements Parcelable {

    private IdCardContentDTO idCardContent;
    private PassportContentDTO passportContent;
    private MainlandPermitContentDTO mainlandPermitContent;

    /**
     * Reads the three nested objects in the order writeToParcel wrote them; reordering one side
     * would hand one document's data to another's reader. A field written as null comes back as
     * null.
     */
    protected OcrIdentifyBean(Parcel in) {
        idCardContent = in.readParcelable(IdCardContentDTO.class.getClassLoader());
        passportContent = in.readParcelable(PassportContentDTO.class.getClassLoader());
        mainlandPermitContent = in.readParcelable(MainlandPermitContentDTO.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<OcrIdentifyBean> CREATOR = new Creator<OcrIdentifyBean>() {
        @Override
        public OcrIdentifyBean createFromParcel(Parcel in) {
            return new OcrIdentifyBean(in);
        }

        @Override
        public OcrIdentifyBean[] newArray(int size) {
            return new OcrIdentifyBean[size];
        }
    };

    /**
     * Zero tells the framework that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its fields, which is why the
        // constructor passes a class loader when reading.
        dest.writeParcelable(idCardContent, flags);
        dest.writeParcelable(passportContent, flags);
        dest.writeParcelable(mainlandPermitContent, flags);
    }


    @Data
    @NoArgsConstructor
    public static class IdCardContentDTO implements Parcelable {
        private String name;
        private String sex;
        private String birth;
        private String address;
        private String idNum;
        private String authority;
        private String validDate;
        private String advancedInfo;
        private String requestId;

        /**
         * Mirrors writeToParcel field by field, so adding a field means adding it at the same
         * position in both methods. readString restores a null string as null.
         */
        protected IdCardContentDTO(Parcel in) {
            name = in.readString();
            sex = in.readString();
            birth = in.readString();
            address = in.readString();
            idNum = in.readString();
            authority = in.readString();
            validDate = in.readString();
            advancedInfo = in.readString();
            requestId = in.readString();
        }

        public static final Creator<IdCardContentDTO> CREATOR = new Creator<IdCardContentDTO>() {
            @Override
            public IdCardContentDTO createFromParcel(Parcel in) {
                return new IdCardContentDTO(in);
            }

            @Override
            public IdCardContentDTO[] newArray(int size) {
                return new IdCardContentDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine strings are written in the fixed order the constructor reads them back.
            dest.writeString(name);
            dest.writeString(sex);
            dest.writeString(birth);
            dest.writeString(address);
            dest.writeString(idNum);
            dest.writeString(authority);
            dest.writeString(validDate);
            dest.writeString(advancedInfo);
            dest.writeString(requestId);
        }
    }

    @Data
    @NoArgsConstructor
    public static class PassportContentDTO implements Parcelable {
        private String name;
        private String passportNo;

        /**
         * Reads name and then passportNo, the same order writeToParcel uses.
         */
        protected PassportContentDTO(Parcel in) {
            name = in.readString();
            passportNo = in.readString();
        }

        public static final Creator<PassportContentDTO> CREATOR = new Creator<PassportContentDTO>() {
            @Override
            public PassportContentDTO createFromParcel(Parcel in) {
                return new PassportContentDTO(in);
            }

            @Override
            public PassportContentDTO[] newArray(int size) {
                return new PassportContentDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must stay name then passportNo to match the constructor.
            dest.writeString(name);
            dest.writeString(passportNo);
        }
    }

    @Data
    @NoArgsConstructor
    public static class MainlandPermitContentDTO implements Parcelable {
        private String name;
        private String englishName;
        private String sex;
        private String number;

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected MainlandPermitContentDTO(Parcel in) {
            name = in.readString();
            englishName = in.readString();
            sex = in.readString();
            number = in.readString();
        }

        public static final Creator<MainlandPermitContentDTO> CREATOR = new Creator<MainlandPermitContentDTO>() {
            @Override
            public MainlandPermitContentDTO createFromParcel(Parcel in) {
                return new MainlandPermitContentDTO(in);
            }

            @Override
            public MainlandPermitContentDTO[] newArray(int size) {
                return new MainlandPermitContentDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any field added to this class must also be written here, at the matching position in
            // the constructor's reads.
            dest.writeString(name);
            dest.writeString(englishName);
            dest.writeString(sex);
            dest.writeString(number);
        }
    }
}
