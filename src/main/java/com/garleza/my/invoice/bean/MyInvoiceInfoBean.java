/*
 * Invoice details that Gson fills from the taxCompanyName, taxCode, openingBank, bankAccount,
 * mobile and address keys. As a Parcelable, the object can also travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor move the same six strings in the same order.
 * writeString and readString carry null, so absent fields survive the round trip.
 */
package com.garleza.my.invoice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 企业开票信息
 */
public class MyInvoiceInfoBean implements Parcelable {
    /**
     * 纳税人公司名称
     */
    @SerializedName("taxCompanyName")
    public String taxCompanyName;
    /**
     * 纳税人识别码
     */
    @SerializedName("taxCode")
    public String taxCode;
    /**
     * 开户银行
     */
    @SerializedName("openingBank")
    public String openingBank;
    /**
     * 银行账户
     */
    @SerializedName("bankAccount")
    public String bankAccount;
    /**
     * 手机
     */
    @SerializedName("mobile")
    public String mobile;
    /**
     * 地址
     */
    @SerializedName("address")
    public String address;

    public MyInvoiceInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go at the same position in
     * both, or later strings shift into the wrong fields.
     */
    protected MyInvoiceInfoBean(Parcel in) {
        taxCompanyName = in.readString();
        taxCode = in.readString();
        openingBank = in.readString();
        bankAccount = in.readString();
        mobile = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taxCompanyName);
        dest.writeString(taxCode);
        dest.writeString(openingBank);
        dest.writeString(bankAccount);
        dest.writeString(mobile);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable contract requires this static field, and Android uses it to rebuild instances
     * and arrays.
     */
    public static final Creator<MyInvoiceInfoBean> CREATOR = new Creator<MyInvoiceInfoBean>() {
        @Override
        public MyInvoiceInfoBean createFromParcel(Parcel in) {
            return new MyInvoiceInfoBean(in);
        }

        @Override
        public MyInvoiceInfoBean[] newArray(int size) {
            return new MyInvoiceInfoBean[size];
        }
    };
}
