/*
 * Holds one contract-payment record decoded by Gson, and through Parcelable it can be flattened
 * into an Android Parcel and rebuilt, for example when it travels in an Intent or Bundle.
 * writeToParcel writes all 30 fields one after another, and the Parcel constructor reads them back
 * in the same order with the same types. CREATOR is what the framework calls to rebuild instances.
 * A Parcel stores no field names, so these two lists must always be changed together.
 */
package com.garleza.compact.paymentcompact.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 合同付款
 */
public class CompactPaymentBean implements Parcelable {

    @SerializedName("accountType")
    public int accountType;
    @SerializedName("attachCount")
    public int attachCount;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("cityCode")
    public String cityCode;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractContent")
    public String contractContent;
    @SerializedName("contractDate")
    public String contractDate;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("contractType")
    public int contractType;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("districtCode")
    public String districtCode;
    /**
     * noPayTotal and payTotal are doubles while sumTotal is a string. The Parcel code must
     * therefore use writeDouble and readDouble for the first two and writeString and readString
     * for the third.
     */
    @SerializedName("noPayTotal")
    public double noPayTotal;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("payTotal")
    public double payTotal;
    @SerializedName("payeeAccountName")
    public String payeeAccountName;
    @SerializedName("payeeAccountNumber")
    public String payeeAccountNumber;
    @SerializedName("provinceCode")
    public String provinceCode;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("stockType")
    public int stockType;
    @SerializedName("subBankName")
    public String subBankName;
    @SerializedName("sumTotal")
    public String sumTotal;

    @SerializedName("receiveName")
    public String receiveName;

    @SerializedName("receiveAccount")
    public String receiveAccount;
    // 是否急办的类型
    @SerializedName("urgentType")
    public int urgentType;


    /**
     * Returns 0 because no field is a file descriptor, which is the only content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, and flags is unused. Strings may be null:
     * writeString records the null and readString restores it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.accountType);
        dest.writeInt(this.attachCount);
        dest.writeInt(this.balanceState);
        dest.writeString(this.balanceStateName);
        dest.writeString(this.bankName);
        dest.writeString(this.cityCode);
        dest.writeString(this.companyId);
        dest.writeString(this.contractContent);
        dest.writeString(this.contractDate);
        dest.writeString(this.contractId);
        dest.writeString(this.contractName);
        dest.writeInt(this.contractType);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.createUserId);
        dest.writeString(this.districtCode);
        dest.writeDouble(this.noPayTotal);
        dest.writeString(this.orgName);
        dest.writeDouble(this.payTotal);
        dest.writeString(this.payeeAccountName);
        dest.writeString(this.payeeAccountNumber);
        dest.writeString(this.provinceCode);
        dest.writeInt(this.state);
        dest.writeString(this.stateName);
        dest.writeInt(this.stockType);
        dest.writeString(this.subBankName);
        dest.writeString(this.sumTotal);
        dest.writeString(this.receiveName);
        dest.writeString(this.receiveAccount);
        // urgentType is written last, so the constructor must read it last. Adding a field means
        // appending a matching write and read at the same position.
        dest.writeInt(this.urgentType);

    }

    /**
     * Lets Gson, or any caller, create an empty instance whose fields start at 0, 0.0 or null.
     */
    public CompactPaymentBean() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel. Each read
     * consumes the next value, so one read out of order or of the wrong type throws off every
     * later field. For example, reading noPayTotal with readString would misread the double and
     * everything after it.
     */
    protected CompactPaymentBean(Parcel in) {
        this.accountType = in.readInt();
        this.attachCount = in.readInt();
        this.balanceState = in.readInt();
        this.balanceStateName = in.readString();
        this.bankName = in.readString();
        this.cityCode = in.readString();
        this.companyId = in.readString();
        this.contractContent = in.readString();
        this.contractDate = in.readString();
        this.contractId = in.readString();
        this.contractName = in.readString();
        this.contractType = in.readInt();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.createUserId = in.readString();
        this.districtCode = in.readString();
        this.noPayTotal = in.readDouble();
        this.orgName = in.readString();
        this.payTotal = in.readDouble();
        this.payeeAccountName = in.readString();
        this.payeeAccountNumber = in.readString();
        this.provinceCode = in.readString();
        this.state = in.readInt();
        this.stateName = in.readString();
        this.stockType = in.readInt();
        this.subBankName = in.readString();
        this.sumTotal = in.readString();
        this.receiveName = in.readString();
        this.receiveAccount = in.readString();
        this.urgentType = in.readInt();

    }

    /**
     * The Parcelable contract requires this factory as a public static field named CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<CompactPaymentBean> CREATOR = new Creator<CompactPaymentBean>() {
        @Override
        public CompactPaymentBean createFromParcel(Parcel source) {
            return new CompactPaymentBean(source);
        }

        @Override
        public CompactPaymentBean[] newArray(int size) {
            return new CompactPaymentBean[size];
        }
    };
}
