/*
 * Represents one contract-payment list row that is filled by Gson and made Parcelable, so a row
 * can be flattened into a Parcel and rebuilt elsewhere. writeToParcel and the Parcel constructor
 * form a pair, and Android uses CREATOR to reach that constructor. Unlike CompactPaymentBean, all
 * amounts here are strings.
 */
package com.garleza.compact.paymentcompact.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 合同付款-列表
 */
public class CompactPaymentListBean implements Parcelable {

    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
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
    /**
     * Amounts are strings, so they go through writeString and readString. Switching one to double
     * would require changing both the write and the read.
     */
    @SerializedName("noPayTotal")
    public String noPayTotal;
    @SerializedName("payTotal")
    public String payTotal;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("sumTotal")
    public String sumTotal;

    /**
     * 项目id
     */
    @SerializedName("projectId")
    public String projectId;

    /**
     * projectId and projectName are the last two values in the Parcel, after sumTotal.
     */
    @SerializedName("projectName")
    public String projectName;


    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout is 15 values in this exact order. The protected constructor must read the
     * same types in the same sequence, and any mismatch shifts every following field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.balanceState);
        dest.writeString(this.balanceStateName);
        dest.writeString(this.contractId);
        dest.writeString(this.contractName);
        dest.writeInt(this.contractType);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.createUserId);
        dest.writeString(this.noPayTotal);
        dest.writeString(this.payTotal);
        dest.writeInt(this.state);
        dest.writeString(this.stateName);
        dest.writeString(this.sumTotal);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
    }

    /**
     * Empty constructor for Gson and direct construction. Without it, the protected Parcel
     * constructor would be the only one.
     */
    public CompactPaymentListBean() {
    }

    /**
     * Reads back what writeToParcel wrote, starting from balanceState. A null written by
     * writeString comes back as null. Reading contractType as a string instead of an int would
     * misplace every field from contractType through projectName.
     */
    protected CompactPaymentListBean(Parcel in) {
        this.balanceState = in.readInt();
        this.balanceStateName = in.readString();
        this.contractId = in.readString();
        this.contractName = in.readString();
        this.contractType = in.readInt();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.createUserId = in.readString();
        this.noPayTotal = in.readString();
        this.payTotal = in.readString();
        this.state = in.readInt();
        this.stateName = in.readString();
        this.sumTotal = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();

    }

    /**
     * createFromParcel hands all reading to the constructor above, and newArray only allocates an
     * array of the requested size filled with nulls.
     */
    public static final Creator<CompactPaymentListBean> CREATOR = new Creator<CompactPaymentListBean>() {
        @Override
        public CompactPaymentListBean createFromParcel(Parcel source) {
            return new CompactPaymentListBean(source);
        }

        @Override
        public CompactPaymentListBean[] newArray(int size) {
            return new CompactPaymentListBean[size];
        }
    };
}
