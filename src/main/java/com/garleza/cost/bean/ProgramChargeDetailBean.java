/*
 * Holds one charge record, with its attachments and payment account, that Gson parses from JSON,
 * and passes it between Android components as a Parcelable. Parcelling uses three mechanisms:
 * primitive and string writes for the flat fields, Java serialization for flowInstanceVo, and the
 * nested TpayAccountBean written as its own Parcelable. writeToParcel and the Parcel constructor
 * must keep one shared order of reads and writes. CREATOR links Android's unparceling to that
 * constructor.
 */
package com.garleza.cost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;

import java.util.List;

public class ProgramChargeDetailBean implements Parcelable {

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("feeName")
    public String feeName;
    /**
     * A double here, unlike the String feeTotal in ProgramChargeBean; it reads as 0.0 when the key
     * is absent.
     */
    @SerializedName("feeTotal")
    public double feeTotal;
    @SerializedName("feeType")
    public int feeType;
    @SerializedName("feeTypeName")
    public String feeTypeName;
    /**
     * Written with writeSerializable rather than as a Parcelable, so FiVoBean goes through Java
     * serialization and its class must stay Serializable.
     */
    @SerializedName("flowInstanceVo")
    public FiVoBean flowInstanceVo;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("payAccount")
    public String payAccount;
    @SerializedName("payAccountId")
    public String payAccountId;
    @SerializedName("projectFeeId")
    public String projectFeeId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("sigerAttach")
    public String sigerAttach;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("tpayAccount")
    public TpayAccountBean tpayAccount;
    /**
     * Gson fills both attachment lists from JSON arrays of strings; each stays null when its key
     * is absent.
     */
    @SerializedName("tickAttach")
    public List<String> tickAttach;
    @SerializedName("objAttach")
    public List<String> objAttach;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel has no field markers, so each read in the constructor must use the matching
        // type at the matching position. This sequence begins with an int, four strings, a double,
        // an int and a string.
        dest.writeInt(this.billCount);
        dest.writeString(this.businessDate);
        dest.writeString(this.companyId);
        dest.writeString(this.costCode);
        dest.writeString(this.feeName);
        dest.writeDouble(this.feeTotal);
        dest.writeInt(this.feeType);
        dest.writeString(this.feeTypeName);
        // writeSerializable stores the class name followed by the serialized bytes, which makes
        // this field heavier to parcel than the plain values around it.
        dest.writeSerializable(this.flowInstanceVo);
        dest.writeString(this.invoiceCode);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.payAccount);
        dest.writeString(this.payAccountId);
        dest.writeString(this.projectFeeId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.remarks);
        dest.writeString(this.sigerAttach);
        dest.writeInt(this.state);
        dest.writeString(this.stateName);
        // flags is passed on so the nested account is written under the parent's write conditions.
        dest.writeParcelable(this.tpayAccount, flags);
        // objAttach is written before tickAttach, the reverse of their declaration order. The
        // constructor reads them in the same reversed order; changing the order on only one side
        // would swap the two lists.
        dest.writeStringList(this.objAttach);
        dest.writeStringList(this.tickAttach);
    }

    /**
     * Gson uses this no-arg constructor when building the bean from JSON, so fields start at their
     * defaults.
     */
    public ProgramChargeDetailBean() {
    }

    /**
     * Called by CREATOR; mirrors writeToParcel step for step.
     */
    protected ProgramChargeDetailBean(Parcel in) {
        this.billCount = in.readInt();
        this.businessDate = in.readString();
        this.companyId = in.readString();
        this.costCode = in.readString();
        this.feeName = in.readString();
        this.feeTotal = in.readDouble();
        this.feeType = in.readInt();
        this.feeTypeName = in.readString();
        // readSerializable returns Object. The cast holds because this position was written by
        // writeSerializable with a FiVoBean.
        this.flowInstanceVo = (FiVoBean) in.readSerializable();
        this.invoiceCode = in.readString();
        this.invoiceType = in.readInt();
        this.payAccount = in.readString();
        this.payAccountId = in.readString();
        this.projectFeeId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.remarks = in.readString();
        this.sigerAttach = in.readString();
        this.state = in.readInt();
        this.stateName = in.readString();
        // The class loader of TpayAccountBean lets readParcelable find the nested CREATOR.
        this.tpayAccount = in.readParcelable(TpayAccountBean.class.getClassLoader());
        // createStringArrayList builds a new ArrayList from what writeStringList stored at this
        // position.
        this.objAttach = in.createStringArrayList();
        this.tickAttach = in.createStringArrayList();
    }

    /**
     * Android looks this field up by its exact name when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ProgramChargeDetailBean> CREATOR =
            new Parcelable.Creator<ProgramChargeDetailBean>() {
                @Override
                public ProgramChargeDetailBean createFromParcel(Parcel source) {
                    return new ProgramChargeDetailBean(source);
                }

                @Override
                public ProgramChargeDetailBean[] newArray(int size) {
                    return new ProgramChargeDetailBean[size];
                }
            };

    /**
     * Nested account for the tpayAccount JSON object. Its fields match PayeeBean's except that it
     * has no accountId.
     */
    public static class TpayAccountBean implements Parcelable {

        @SerializedName("accountName")
        public String accountName;
        @SerializedName("accountType")
        public int accountType;
        @SerializedName("bankName")
        public String bankName;
        @SerializedName("accountNumber")
        public String accountNumber;
        @SerializedName("accountIcon")
        public String accountIcon;
        @SerializedName("subBankName")
        public String subBankName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six values: a string, the int accountType, then four strings. They are read back
            // below in the same order.
            dest.writeString(this.accountName);
            dest.writeInt(this.accountType);
            dest.writeString(this.bankName);
            dest.writeString(this.accountNumber);
            dest.writeString(this.accountIcon);
            dest.writeString(this.subBankName);
        }

        public TpayAccountBean() {
        }

        protected TpayAccountBean(Parcel in) {
            this.accountName = in.readString();
            this.accountType = in.readInt();
            this.bankName = in.readString();
            this.accountNumber = in.readString();
            this.accountIcon = in.readString();
            this.subBankName = in.readString();
        }

        /**
         * The parent's readParcelable reaches this field through the class loader it is given, to
         * rebuild the nested account.
         */
        public static final Parcelable.Creator<TpayAccountBean> CREATOR =
                new Parcelable.Creator<TpayAccountBean>() {
                    @Override
                    public TpayAccountBean createFromParcel(Parcel source) {
                        return new TpayAccountBean(source);
                    }

                    @Override
                    public TpayAccountBean[] newArray(int size) {
                        return new TpayAccountBean[size];
                    }
                };
    }
}
