/*
 * Holds a province, city and district by id and name. Gson fills it from JSON keys of the same
 * names, and it is passed between components as a Parcelable.
 */
package com.garleza.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 区县信息bean，也是选择结果（省、市、区县）
 */
public class CityAreaBean implements Parcelable {

    /**
     * SerializedName repeats each field name, so renaming a Java field leaves the JSON keys
     * unchanged.
     */
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Swapping two lines
        // here would, for example, put a city name into provinceId.
        dest.writeString(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.districtId);
        dest.writeString(this.districtName);
    }

    /**
     * The no-argument constructor lets Gson or a caller create an empty instance and fill the
     * fields directly.
     */
    public CityAreaBean() {
    }

    protected CityAreaBean(Parcel in) {
        this.provinceId = in.readString();
        this.provinceName = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.districtId = in.readString();
        this.districtName = in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CityAreaBean> CREATOR = new Parcelable
            .Creator<CityAreaBean>() {
        @Override
        public CityAreaBean createFromParcel(Parcel source) {
            return new CityAreaBean(source);
        }

        @Override
        public CityAreaBean[] newArray(int size) {
            return new CityAreaBean[size];
        }
    };
}
