/*
 * Gson-mapped record for one entry of the user's published listings, read by
 * StoreMyPublishListAdapter to fill one row.
 */
package com.garleza.store.shop.bean;

import com.google.gson.annotations.SerializedName;

public class StoreMyPublishListBean {
    @SerializedName("feeNewPublish")
    public String feeNewPublish;
    @SerializedName("auditDesc")
    public String auditDesc;
    /**
     * A value of 1 adds the lighten icon after the publish date in the row.
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("createTime")
    public String createTime;
    /**
     * In the row, 51 and 52 hide the image, while 20 and 30 enable the idle or busy icon taken
     * from workState.
     */
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("content")
    public String content;
    /**
     * In the row, 0 and 2 show the underlined action link (payment and refusal details
     * respectively).
     */
    @SerializedName("state")
    public int state;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("workState")
    public int workState;
    @SerializedName("readTimes")
    public int readTimes;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
}
