/*
 * Carries a payee account that Gson parses from JSON, and passes it between Android components as
 * a Parcelable. Its seven fields are written in one fixed order that the Parcel constructor reads
 * back.
 */
package com.garleza.cost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *  收款人实体类
 *
 */

public class PayeeBean implements Parcelable {

    @SerializedName("accountIcon")
    public String accountIcon;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("accountName")
    public String accountName;
    @SerializedName("accountNumber")
    public String accountNumber;
    /**
     * accountType is the only int field; it reads as 0 when the JSON lacks the key, so 0 and a
     * missing value look the same.
     */
    @SerializedName("accountType")
    public int accountType;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("subBankName")
    public String subBankName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor: four strings, the int
        // accountType, then two strings. A new field has to be added at the same position in both
        // methods.
        dest.writeString(this.accountIcon);
        dest.writeString(this.accountId);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNumber);
        dest.writeInt(this.accountType);
        dest.writeString(this.bankName);
        dest.writeString(this.subBankName);
    }

    public PayeeBean() {
    }

    protected PayeeBean(Parcel in) {
        this.accountIcon = in.readString();
        this.accountId = in.readString();
        this.accountName = in.readString();
        this.accountNumber = in.readString();
        this.accountType = in.readInt();
        this.bankName = in.readString();
        this.subBankName = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding a PayeeBean from a
     * parcel.
     */
    public static final Parcelable.Creator<PayeeBean> CREATOR = new Parcelable.Creator<PayeeBean>() {
        @Override
        public PayeeBean createFromParcel(Parcel source) {
            return new PayeeBean(source);
        }

        @Override
        public PayeeBean[] newArray(int size) {
            return new PayeeBean[size];
        }
    };
}
