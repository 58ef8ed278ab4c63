/*
 * Holds one cost-type dictionary entry, filled by Gson and passed between Android components as a
 * Parcelable.
 */
package com.garleza.cost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CostTypeBean implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("dictItemName")
    public String dictItemName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dictItemName before id, and the Parcel constructor reads them back in the same
        // order. Changing one side without the other would swap the two strings.
        dest.writeString(this.dictItemName);
        dest.writeString(this.id);
    }

    public CostTypeBean() {
    }

    protected CostTypeBean(Parcel in) {
        this.dictItemName = in.readString();
        this.id = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when it unparcels them.
     */
    public static final Parcelable.Creator<CostTypeBean> CREATOR = new Parcelable.Creator<CostTypeBean>() {
        @Override
        public CostTypeBean createFromParcel(Parcel source) {
            return new CostTypeBean(source);
        }

        @Override
        public CostTypeBean[] newArray(int size) {
            return new CostTypeBean[size];
        }
    };
}
