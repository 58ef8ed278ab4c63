/*
 * Province entry whose fields Gson fills from the provinceId and provinceName JSON keys, and which
 * can be passed between components as a Parcelable.
 */
package com.garleza.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 省份信息bean
 */

public class CityProvinceBean implements Parcelable {

    /**
     * 省份编号
     */
    @SerializedName("provinceId")
    public String provinceId;
    /**
     * 名称
     */
    @SerializedName("provinceName")
    public String provinceName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceId);
        dest.writeString(this.provinceName);
    }

    public CityProvinceBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so adding a field means
     * changing both methods in step.
     */
    protected CityProvinceBean(Parcel in) {
        this.provinceId = in.readString();
        this.provinceName = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances, for example when
     * an extra holding this bean is read back.
     */
    public static final Parcelable.Creator<CityProvinceBean> CREATOR = new Parcelable
            .Creator<CityProvinceBean>() {
        @Override
        public CityProvinceBean createFromParcel(Parcel source) {
            return new CityProvinceBean(source);
        }

        @Override
        public CityProvinceBean[] newArray(int size) {
            return new CityProvinceBean[size];
        }
    };
}
