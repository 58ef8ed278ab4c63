/*
 * Goods category that Gson fills from the server and that can be passed between components as a
 * Parcelable; the parcel holds id, name and jump type in a fixed order.
 */
package com.garleza.store.category.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 商品分类
 */
public class StoreCategoryBean implements Parcelable {

    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeName")
    public String goodsTypeName;
    /**
     * 跳转类型
     */
    @SerializedName("skipType")
    public int skipType;

    /**
     * No-argument constructor for plain creation and for Gson.
     */
    public StoreCategoryBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, then skipType. Changing
     * one side alone scrambles the values.
     */
    protected StoreCategoryBean(Parcel in) {
        this.goodsTypeId = in.readString();
        this.goodsTypeName = in.readString();
        this.skipType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsTypeId);
        dest.writeString(this.goodsTypeName);
        dest.writeInt(this.skipType);
    }

    public static final Parcelable.Creator<StoreCategoryBean> CREATOR = new Parcelable.Creator<StoreCategoryBean>() {
        @Override
        public StoreCategoryBean createFromParcel(Parcel source) {
            return new StoreCategoryBean(source);
        }

        @Override
        public StoreCategoryBean[] newArray(int size) {
            return new StoreCategoryBean[size];
        }
    };
}
