package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *   支付订单
 */

public class PayOrderBean {


    /**
     * channelId : string
     * clientNum : 0
     * companyId : string
     * companyName : string
     * createTime : string
     * createUser : string
     * createUserId : string
     * orderBuyerMsg : string
     * orderEndTime : string
     * orderId : string
     * orderName : string
     * orderRes : 0
     * orderState : 0
     * orderTotal : string
     * orderType : 0
     * paymentTime : {}
     * paymentTotal : string
     * proEndDate : string
     * proIsOpen : 0
     * proOpenTime : {}
     * proStartDate : string
     * remark : string
     * sn : string
     */

    @SerializedName("channelId")
    public String channelId;
    /**
     * clientNum defaults to 0 when the key is absent.
     */
    @SerializedName("clientNum")
    public int clientNum;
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
     * Here orderEndTime, proEndDate and proStartDate are Strings, while paymentTime and
     * proOpenTime stay Object.
     */
    @SerializedName("orderEndTime")
    public String orderEndTime;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("orderName")
    public String orderName;
    @SerializedName("orderRes")
    public int orderRes;
    @SerializedName("orderState")
    public int orderState;
    /**
     * Amounts are Strings, so they arrive without floating-point conversion.
     */
    @SerializedName("orderTotal")
    public String orderTotal;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("paymentTime")
    public Object paymentTime;
    @SerializedName("paymentTotal")
    public String paymentTotal;
    @SerializedName("proEndDate")
    public String proEndDate;
    @SerializedName("proIsOpen")
    public int proIsOpen;
    @SerializedName("proOpenTime")
    public Object proOpenTime;
    @SerializedName("proStartDate")
    public String proStartDate;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sn")
    public String sn;


}
