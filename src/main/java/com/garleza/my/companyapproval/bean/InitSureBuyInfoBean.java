/*
 * Response holding one order header and its list of items, each read under either of two JSON
 * keys.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *     确认购买信息实体类
 */

public class InitSureBuyInfoBean {

    /**
     * order : {}
     * orderItems : [{}]
     */

    @SerializedName(value = "payOrder",alternate = "order")
    public PayOrderBean payOrder;
    /**
     * Both fields read their main key or the alternate one; Gson uses alternates only when reading
     * and always writes the main key.
     */
    @SerializedName(value = "payOrderItems",alternate = "orderItems")
    public List<PayOrderItemsBean> payOrderItems;

}
