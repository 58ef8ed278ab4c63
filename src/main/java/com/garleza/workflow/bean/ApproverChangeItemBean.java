/*
 * An approver entry that Gson fills from the names in each @SerializedName and that can travel in
 * Intents or Bundles as a Parcelable.
 */
package com.garleza.workflow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 审批人列表条目
 */
public class ApproverChangeItemBean implements Parcelable {
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("userIcon")
    public String userIcon;
    @SerializedName("orgName")
    public String orgName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is userId, userName, headIcon, userIcon, orgName. The Parcel constructor
        // reads in the same order, so adding or moving a field means changing both places.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.headIcon);
        dest.writeString(this.userIcon);
        dest.writeString(this.orgName);
    }

    public ApproverChangeItemBean() {
    }

    protected ApproverChangeItemBean(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.headIcon = in.readString();
        this.userIcon = in.readString();
        this.orgName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild single items and arrays
     * when unparcelling.
     */
    public static final Creator<ApproverChangeItemBean> CREATOR = new Creator<ApproverChangeItemBean>() {
        @Override
        public ApproverChangeItemBean createFromParcel(Parcel source) {
            return new ApproverChangeItemBean(source);
        }

        @Override
        public ApproverChangeItemBean[] newArray(int size) {
            return new ApproverChangeItemBean[size];
        }
    };
}
