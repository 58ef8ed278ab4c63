/*
 * Gson model of a fee check: feeFlag 1 means publishing is charged at price, 0 means it is free.
 */
package com.garleza.store.publish.bean;

import com.google.gson.annotations.SerializedName;

public class StoreFeeStateBean {
    /**0，不收费，1收费*/
    @SerializedName("feeFlag")
    public int feeFlag;
    /**当前编辑类型*/
    @SerializedName("infoType")
    public int infoType;
    /**支付价格*/
    @SerializedName("price")
    public String price;
}
