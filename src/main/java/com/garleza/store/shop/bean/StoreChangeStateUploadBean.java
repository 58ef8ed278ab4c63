/*
 * Request body for changing a listing's work state; Gson writes each field under the JSON key
 * named in its annotation.
 */
package com.garleza.store.shop.bean;

import com.google.gson.annotations.SerializedName;

public class StoreChangeStateUploadBean {

    // 商品id
    @SerializedName("goodsId")
    public String goodsId;

    // 工作状态
    @SerializedName("workState")
    public int workState;

    // 忙时截止日期
    @SerializedName("workEndDate")
    public String workEndDate;

    @SerializedName("skipType")
    public int skipType;
}
