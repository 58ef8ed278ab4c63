/*
 * Holds one payee account as exchanged with the server and passed between screens. Gson maps each
 * field by the JSON key in its SerializedName. The add screen fills it for upload, and the list
 * receives pages of it. Parcelable lets a picked payee travel in an Intent extra.
 */
package com.garleza.payee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayeeListBean implements Parcelable
{

    /**
     * accountNumber :   （账号）
     * bankName :        （银行）
     * receiveType :     （账户类型）2：转账 ，1：现金
     * receiveUserName : （收款人）
     * subBankName :     (开户行)
     */
    @SerializedName("accountNumber") public String accountNumber;
    @SerializedName("bankName") public String      bankName;
    @SerializedName("cityCode") public String      cityCode;
    @SerializedName("cityName") public String      cityName;
    @SerializedName("provinceCode") public String         provinceCode;
    @SerializedName("provinceName") public String         provinceName;
    /**
     * Per the note above, 2 means transfer and 1 cash, matching PayeeValue.
     */
    @SerializedName("receiveType") public int             receiveType;
    /**
     * Index into the payee_tab array; the add screen sets it from the selected tab position.
     */
    @SerializedName("accountType") public int             accountType;
    @SerializedName("receiveUserName") public String      receiveUserName;
    @SerializedName("subBankName") public String          subBankName;
    /**
     * Server id of the payee; the list deletes by it and compares it with the held ID.
     */
    @SerializedName("receiveId") public String             receiveId;

    @Override
    public int describeContents()
    {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor must read the fields in exactly this order and with the same
        // types, or values shift into the wrong fields.
        dest.writeString(this.accountNumber);
        dest.writeString(this.bankName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeInt(this.receiveType);
        dest.writeInt(this.accountType);
        dest.writeString(this.receiveUserName);
        dest.writeString(this.subBankName);
        dest.writeString(this.receiveId);
    }

    public PayeeListBean() {}

    protected PayeeListBean(Parcel in)
    {
        this.accountNumber = in.readString();
        this.bankName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.receiveType = in.readInt();
        this.accountType = in.readInt();
        this.receiveUserName = in.readString();
        this.subBankName = in.readString();
        this.receiveId = in.readString();
    }

    public static final Creator<PayeeListBean> CREATOR = new Creator<PayeeListBean>()
    {
        @Override
        public PayeeListBean createFromParcel(Parcel source) {return new PayeeListBean(source);}

        @Override
        public PayeeListBean[] newArray(int size) {return new PayeeListBean[size];}
    };
}
