/*
 * Gson model of the filters for a paged purchase list request: skip type, goods type index, and
 * province and city ids.
 */
package com.garleza.store.purchase.bean;

import com.google.gson.annotations.SerializedName;

public class StorePurchasePageUploadBean {

    @SerializedName("skipType")
    public int skipType;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("cityId")
    public String cityId;


}
