/*
 * Request body for setting up a payment, which Gson writes with each field under its own name,
 * including the productPriceId of the chosen price entry.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *   初始化支付信息时的上传参数
 */

public class PayOrderUploadBean {


    /**
     * clientNum : 0
     * orderName : x
     * orderRes : 0
     * orderTotal : 0
     * orderType : 0
     * productPriceId : 00000000-0000-0000-0000-000000000000
     */

    @SerializedName("clientNum")
    public int clientNum;
    @SerializedName("orderName")
    public String orderName;
    @SerializedName("orderRes")
    public int orderRes;
    /**
     * Text, so the total is sent as a JSON string.
     */
    @SerializedName("orderTotal")
    public String orderTotal;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("proEndDate")
    public String proEndDate;
    @SerializedName("proStartDate")
    public String proStartDate;
    /**
     * A default Gson instance leaves null String fields out of the JSON, while the int fields are
     * always written, as 0 if unset.
     */
    @SerializedName("productPriceId")
    public String productPriceId;

}
