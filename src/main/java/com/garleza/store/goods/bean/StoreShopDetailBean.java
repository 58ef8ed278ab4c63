/*
 * Shop header data passed to StoreShopDetailActivity.initShopDetail for the avatar, the name and
 * the certification text.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 店铺详细信息
 */
public class StoreShopDetailBean {

    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("realName")
    public String realName;
    @SerializedName("companyAuthenFlag")
    public int companyAuthenFlag;
    @SerializedName("myAuthenFlag")
    public int myAuthenFlag;
}
