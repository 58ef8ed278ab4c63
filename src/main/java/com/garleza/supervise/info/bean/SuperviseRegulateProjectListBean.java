/*
 * Carries a regulated project's id, name and regulation id, mapped from JSON and Parcelable so it
 * can be written to and rebuilt from an Android Parcel.
 */
package com.garleza.supervise.info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuperviseRegulateProjectListBean implements Parcelable {

    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("regulateId")
    public String regulateId;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in a fixed order that the Parcel constructor reads back in the
        // same order; a new field must be added to both at the same position or values shift into
        // the wrong fields.
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.regulateId);
    }

    public SuperviseRegulateProjectListBean() {
    }

    protected SuperviseRegulateProjectListBean(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.regulateId = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<SuperviseRegulateProjectListBean> CREATOR = new Parcelable.Creator<SuperviseRegulateProjectListBean>() {
        @Override
        public SuperviseRegulateProjectListBean createFromParcel(Parcel source) {
            return new SuperviseRegulateProjectListBean(source);
        }

        @Override
        public SuperviseRegulateProjectListBean[] newArray(int size) {
            return new SuperviseRegulateProjectListBean[size];
        }
    };
}
