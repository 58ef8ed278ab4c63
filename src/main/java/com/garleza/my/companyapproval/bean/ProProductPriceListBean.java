/*
 * One purchasable price entry: id, product id, title, price text and int type, period, period type
 * and rate.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *
 *        服务列表条目实体类
 */

public class ProProductPriceListBean {


    /**
     * productPriceId : string
     * productId : string
     * productPriceTitle : string
     * productPrice : string
     * productPriceType : 0
     * productPricePeriod : 0
     * productPricePeriodType : 0
     * productPriceRate : 0
     */

    @SerializedName("productPriceId")
    public String productPriceId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productPriceTitle")
    public String productPriceTitle;
    /**
     * Text, so Gson reads the price without converting it to a number.
     */
    @SerializedName("productPrice")
    public String productPrice;
    @SerializedName("productPriceType")
    public int productPriceType;
    @SerializedName("productPricePeriod")
    public int productPricePeriod;
    @SerializedName("productPricePeriodType")
    public int productPricePeriodType;
    /**
     * An int here, while PayOrderInfoBean.OrderItemsBean holds the rate as a String, so a JSON
     * value such as 0.5 makes Gson throw.
     */
    @SerializedName("productPriceRate")
    public int productPriceRate;

}
