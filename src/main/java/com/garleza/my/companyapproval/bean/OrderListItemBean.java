/*
 * One order of a list as Gson maps it. OrderListAdapter shows sn, orderTypeName, orderName,
 * createTime and orderStateName and colours the row by orderType; the remaining fields are carried
 * unchanged.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *     订单列表条目bean
 */

public class OrderListItemBean {

    /**
     * companyId : string
     * companyName : string
     * createTime : string
     * createUser : string
     * createUserId : string
     * orderBuyerMsg : string
     * orderEndTime : {}
     * orderId : string
     * orderName : string
     * orderRes : 0
     * orderState : 0
     * orderTotal : 0
     * orderType : 0
     * paymentTime : {}
     * paymentTotal : 0
     * proBuyId : string
     * proEndDate : {}
     * proIsOpen : 0
     * proOpenTime : string
     * proStartDate : {}
     * remark : string
     * sn : string
     */

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("orderBuyerMsg")
    public String orderBuyerMsg;
    /**
     * An Object field, so Gson fills it with a Map, String or Double according to the JSON value;
     * cast only after a type check.
     */
    @SerializedName("orderEndTime")
    public Object orderEndTime;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("orderName")
    public String orderName;
    @SerializedName("orderRes")
    public int orderRes;
    @SerializedName("orderState")
    public int orderState;
    /**
     * Display text sent alongside the orderState code; the adapter shows it as it is rather than
     * mapping the code itself.
     */
    @SerializedName("orderStateName")
    public String orderStateName;
    /**
     * A double here, while paymentTotal is a String, so sums in this field carry binary rounding,
     * for example 0.1 plus 0.2 gives 0.30000000000000004.
     */
    @SerializedName("orderTotal")
    public double orderTotal;
    /**
     * OrderListAdapter gives codes 1 to 4 their own colours; a missing key reads as 0 and gets
     * none.
     */
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("orderTypeName")
    public String orderTypeName;
    @SerializedName("paymentTime")
    public Object paymentTime;
    @SerializedName("paymentTotal")
    public String paymentTotal;
    @SerializedName("proBuyId")
    public String proBuyId;
    @SerializedName("proEndDate")
    public Object proEndDate;
    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("proIsOpen")
    public int proIsOpen;
    @SerializedName("proOpenTime")
    public String proOpenTime;
    @SerializedName("proStartDate")
    public Object proStartDate;
    @SerializedName("remark")
    public String remark;
    /**
     * Shown by OrderListAdapter in the tv_order_account view.
     */
    @SerializedName("sn")
    public String sn;

}
