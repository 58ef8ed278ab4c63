/*
 * One row of a goods list as Gson parses it; StoreGoodsListAdapter binds these rows.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;

public class StoreGoodsListBean {
    @SerializedName("skipType")
    public int skipType;

    /**
     * Lists of different kinds send their id under different keys, and any of these keys fills
     * goodsId.
     */
    @SerializedName(alternate = {"infoId", "transportId", "professionId", "tenderId", "keyId"}, value = "goodsId")
    public String goodsId;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    /**
     * The JSON key is imgUrl, not goodsImgUrl.
     */
    @SerializedName("imgUrl")
    public String goodsImgUrl;
    @SerializedName("personAuthen")
    public int personAuthen;
    @SerializedName("companyAuthen")
    public int companyAuthen;

    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("endFlagTime")
    public String endFlagTime;
    @SerializedName("pushType")
    public int pushType;
    /**
     * Stays -1 when the key is missing, because Gson creates the object through its no-argument
     * constructor and the initializer runs.
     */
    @SerializedName("workState")
    public int workState = -1;

    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;
}
