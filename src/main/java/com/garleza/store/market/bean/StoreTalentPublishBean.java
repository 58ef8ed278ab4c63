/*
 * Holds four values parsed by Gson under the annotated keys, the same goodsType and skipType keys
 * the list beans carry.
 */
package com.garleza.store.market.bean;

import com.google.gson.annotations.SerializedName;

public class StoreTalentPublishBean {

    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("skipType")
    public int skipType;
}
