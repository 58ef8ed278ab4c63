/*
 * Holds one expense payment record that Gson parses from JSON, and passes it between Android
 * components as a Parcelable. Gson fills the public fields through their @SerializedName keys.
 * writeToParcel and the Parcel constructor then copy the same fields in one fixed order. The
 * nested OaReceiveAccountBean is written as its own Parcelable, and the two FileBean lists are
 * written element by element. CREATOR is the entry point Android uses to rebuild an instance, and
 * it hands the parcel straight to the Parcel constructor.
 */
package com.garleza.cost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class McCostExpensePayBean implements Parcelable {

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("costMaterialId")
    public long costMaterialId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public int createUserId;
    /**
     * Kept as a double, so amounts are binary floating point; for example 0.1 + 0.2 gives
     * 0.30000000000000004, which matters when totals are summed or compared for equality.
     */
    @SerializedName("feeTotal")
    public double feeTotal;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("invoiceTypeName")
    public String invoiceTypeName;
    @SerializedName("payAccount")
    public String payAccount;
    @SerializedName("payAccountId")
    public String payAccountId;
    /**
     * Null when the JSON has no oaReceiveAccount object; writeParcelable and readParcelable carry
     * that null through the parcel.
     */
    @SerializedName("oaReceiveAccount")
    public OaReceiveAccountBean oaReceiveAccount;
    @SerializedName("materialBillImg")
    public List<FileBean> materialBillImg;
    @SerializedName("materialPracticalImg")
    public List<FileBean> materialPracticalImg;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, because a parcel stores no field names, so the
        // Parcel constructor must read the same types in the same order. If costMaterialId were
        // moved ahead of billCount here but not in the constructor, readInt would consume part of
        // the long and every later field would be read from the wrong position.
        dest.writeInt(this.billCount);
        dest.writeLong(this.costMaterialId);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeInt(this.createUserId);
        dest.writeDouble(this.feeTotal);
        dest.writeString(this.invoiceCode);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.invoiceTypeName);
        dest.writeString(this.payAccount);
        dest.writeString(this.payAccountId);
        // flags is passed on so the nested account bean writes itself under the same conditions as
        // its parent.
        dest.writeParcelable(this.oaReceiveAccount, flags);
        // writeList stores a length and then each FileBean through the parcel's generic value
        // writer, so each element must be of a type Parcel can write.
        dest.writeList(this.materialBillImg);
        dest.writeList(this.materialPracticalImg);
    }

    /**
     * Gson uses this no-arg constructor when building the bean from JSON, so every field starts at
     * its default before the keys are applied.
     */
    public McCostExpensePayBean() {
    }

    /**
     * Called by CREATOR; reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected McCostExpensePayBean(Parcel in) {
        this.billCount = in.readInt();
        this.costMaterialId = in.readLong();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.createUserId = in.readInt();
        this.feeTotal = in.readDouble();
        this.invoiceCode = in.readString();
        this.invoiceType = in.readInt();
        this.invoiceTypeName = in.readString();
        this.payAccount = in.readString();
        this.payAccountId = in.readString();
        // The class loader of OaReceiveAccountBean lets readParcelable resolve the stored class
        // name and find that class's CREATOR.
        this.oaReceiveAccount = in.readParcelable(OaReceiveAccountBean.class.getClassLoader());
        // The lists are created here and readList fills them in place, so both image lists are
        // non-null after unparceling even if they held nothing.
        this.materialBillImg = new ArrayList<FileBean>();
        in.readList(this.materialBillImg, FileBean.class.getClassLoader());
        this.materialPracticalImg = new ArrayList<FileBean>();
        in.readList(this.materialPracticalImg, FileBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by its exact name CREATOR when rebuilding the
     * object, so removing or renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<McCostExpensePayBean> CREATOR =
            new Parcelable.Creator<McCostExpensePayBean>() {
                @Override
                public McCostExpensePayBean createFromParcel(Parcel source) {
                    return new McCostExpensePayBean(source);
                }

                @Override
                public McCostExpensePayBean[] newArray(int size) {
                    return new McCostExpensePayBean[size];
                }
            };


    /**
     * Nested record for the oaReceiveAccount JSON object, made Parcelable so the outer bean can
     * embed it with writeParcelable.
     */
    public static class  OaReceiveAccountBean implements Parcelable{

        @SerializedName("accountNumber")
        public String accountNumber;
        @SerializedName("bankName")
        public String bankName;
        @SerializedName("cityCode")
        public String cityCode;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("createUser")
        public String createUser;
        /**
         * Unlike the outer bean's int createUserId, this one is a String, so the two need
         * converting before they can be compared.
         */
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("dataFlag")
        public int dataFlag;
        @SerializedName("provinceCode")
        public String provinceCode;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("receiveId")
        public String receiveId;
        @SerializedName("receiveType")
        public int receiveType;
        @SerializedName("receiveUserName")
        public String receiveUserName;
        @SerializedName("subBankName")
        public String subBankName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fifteen values in declaration order: thirteen strings plus the two ints dataFlag and
            // receiveType. The Parcel constructor below reads them back in the same sequence.
            dest.writeString(this.accountNumber);
            dest.writeString(this.bankName);
            dest.writeString(this.cityCode);
            dest.writeString(this.cityName);
            dest.writeString(this.companyId);
            dest.writeString(this.createTime);
            dest.writeString(this.createUser);
            dest.writeString(this.createUserId);
            dest.writeInt(this.dataFlag);
            dest.writeString(this.provinceCode);
            dest.writeString(this.provinceName);
            dest.writeString(this.receiveId);
            dest.writeInt(this.receiveType);
            dest.writeString(this.receiveUserName);
            dest.writeString(this.subBankName);
        }

        public OaReceiveAccountBean() {
        }

        protected OaReceiveAccountBean(Parcel in) {
            this.accountNumber = in.readString();
            this.bankName = in.readString();
            this.cityCode = in.readString();
            this.cityName = in.readString();
            this.companyId = in.readString();
            this.createTime = in.readString();
            this.createUser = in.readString();
            this.createUserId = in.readString();
            this.dataFlag = in.readInt();
            this.provinceCode = in.readString();
            this.provinceName = in.readString();
            this.receiveId = in.readString();
            this.receiveType = in.readInt();
            this.receiveUserName = in.readString();
            this.subBankName = in.readString();
        }

        /**
         * The outer readParcelable finds this field through the class loader passed to it, and
         * uses it to rebuild the nested bean.
         */
        public static final Parcelable.Creator<OaReceiveAccountBean> CREATOR =
                new Parcelable.Creator<OaReceiveAccountBean>() {
                    @Override
                    public OaReceiveAccountBean createFromParcel(Parcel source) {
                        return new OaReceiveAccountBean(source);
                    }

                    @Override
                    public OaReceiveAccountBean[] newArray(int size) {
                        return new OaReceiveAccountBean[size];
                    }
                };
    }
}
