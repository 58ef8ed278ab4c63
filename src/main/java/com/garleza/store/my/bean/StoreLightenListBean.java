/*
 * Holds one lighten price option that Gson fills from the JSON keys named on each field. The
 * adapter shows only lightTime followed by lightTimeTypeName.
 */
package com.garleza.store.my.bean;

import com.google.gson.annotations.SerializedName;

public class StoreLightenListBean {

    @SerializedName("discountPrice")
    public String discountPrice;
    @SerializedName("originalPrice")
    public String originalPrice;
    @SerializedName("lightTimeType")
    public int lightTimeType;
    @SerializedName("discount")
    public String discount;
    @SerializedName("endHour")
    public String endHour;
    @SerializedName("productPriceId")
    public String productPriceId;
    /**
     * Declared as long, so Gson reads this key as a number.
     */
    @SerializedName("lightTime")
    public long lightTime;
    @SerializedName("lightTimeTypeName")
    public String lightTimeTypeName;
}
