/*
 * Carries one file URL that Gson fills from the "fileUrl" key and that passes between Android
 * components as a Parcelable made of that single string.
 */
package com.garleza.workflow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutographImgBean implements Parcelable {
    @SerializedName("fileUrl")
    public String fileUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this one string back, so any new field must be written and
        // read in the same order.
        dest.writeString(this.fileUrl);
    }

    public AutographImgBean() {
    }

    protected AutographImgBean(Parcel in) {
        this.fileUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances.
     */
    public static final Parcelable.Creator<AutographImgBean> CREATOR = new Parcelable.Creator<AutographImgBean>() {
        @Override
        public AutographImgBean createFromParcel(Parcel source) {
            return new AutographImgBean(source);
        }

        @Override
        public AutographImgBean[] newArray(int size) {
            return new AutographImgBean[size];
        }
    };
}
