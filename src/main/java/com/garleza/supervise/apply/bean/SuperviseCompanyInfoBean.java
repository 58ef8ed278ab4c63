/*
 * Company and manager details that Gson fills and that move between screens as a Parcelable.
 * SuperviseApplyAuthFragment reads the bean from the intent extra "bean" and uses its companyId
 * and managerId. writeToParcel and the Parcel constructor must keep the same field order, because
 * a Parcel is read back by position and not by name.
 */
package com.garleza.supervise.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuperviseCompanyInfoBean implements Parcelable {

    @SerializedName("businessName")
    public String businessName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("companyUserNum")
    public int companyUserNum;
    @SerializedName("managerId")
    public String managerId;
    @SerializedName("managerName")
    public String managerName;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings, then the int, then two strings. Any field added, removed or moved here
     * must change the Parcel constructor the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessName);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.companyUserNum);
        dest.writeString(this.managerId);
        dest.writeString(this.managerName);
    }

    public SuperviseCompanyInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If the two orders differ, values
     * shift into the wrong fields.
     */
    protected SuperviseCompanyInfoBean(Parcel in) {
        this.businessName = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyUserNum = in.readInt();
        this.managerId = in.readString();
        this.managerName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SuperviseCompanyInfoBean> CREATOR = new Parcelable.Creator<SuperviseCompanyInfoBean>() {
        @Override
        public SuperviseCompanyInfoBean createFromParcel(Parcel source) {
            return new SuperviseCompanyInfoBean(source);
        }

        @Override
        public SuperviseCompanyInfoBean[] newArray(int size) {
            return new SuperviseCompanyInfoBean[size];
        }
    };
}
