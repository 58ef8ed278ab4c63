/*
 * Gson model for one row of a purchase list, sharing most keys with StorePurchaseDetailBean and
 * adding list-only ones: endFlagTime, tenderDesc, projectTitle and pushType.
 */
package com.garleza.store.purchase.bean;

import com.google.gson.annotations.SerializedName;

public class StorePurchaseListBean {

    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("endFlagTime")
    public String endFlagTime;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("tenderDesc")
    public String tenderDesc;
    @SerializedName("projectTitle")
    public String projectTitle;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("easemobIm")
    public String easemobIm;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    /**
     * 是否已亮灯，1已亮灯
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    /**
     * 亮灯开始时间
     */
    @SerializedName("lightFlagTime")
    public String lightFlagTime;

    /**
     * 推送类型
     */
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("state")
    public int state;
    /**
     * Held as a String, unlike the int in StorePurchaseDetailBean; parse it before doing any
     * arithmetic.
     */
    @SerializedName("readTimes")
    public String readTimes;
    /**
     * Identifier of the record, the value StorePurchaseDetailPresent takes to load the full
     * details.
     */
    @SerializedName("tenderId")
    public String tenderId;
}
