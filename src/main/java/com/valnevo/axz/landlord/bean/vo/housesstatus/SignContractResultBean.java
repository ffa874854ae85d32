/*
 * Carries the outcome of signing a contract, namely a status code, the contract id and a signing
 * URL, as a Parcelable. writeToParcel and the Parcel constructor both use the order int, string,
 * string.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SignContractResultBean implements Parcelable {
    private int status;
    private String contractId;
    private String signUrl;

    /**
     * CREATOR builds instances through here; it must mirror writeToParcel's order.
     */
    protected SignContractResultBean(Parcel in) {
        status = in.readInt();
        contractId = in.readString();
        signUrl = in.readString();
    }

    public static final Creator<SignContractResultBean> CREATOR = new Creator<SignContractResultBean>() {
        @Override
        public SignContractResultBean createFromParcel(Parcel in) {
            return new SignContractResultBean(in);
        }

        @Override
        public SignContractResultBean[] newArray(int size) {
            return new SignContractResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(contractId);
        dest.writeString(signUrl);
    }
}
