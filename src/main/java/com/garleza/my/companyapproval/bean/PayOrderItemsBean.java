/*
 * Gson-mapped order item with creator fields plus product and service type names, used as the list
 * elements of InitSureBuyInfoBean.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *     支付条目信息
 */

public class PayOrderItemsBean {

    /**
     * createTime : string
     * createUser : string
     * createUserId : string
     * productName : string
     * serviceTypeName : string
     */

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * Both names are display text only; no id fields are carried.
     */
    @SerializedName("productName")
    public String productName;
    @SerializedName("serviceTypeName")
    public String serviceTypeName;

}
