/*
 * Order detail response: expiry strings, an mcOrderState code, one nested OrderBean header and a
 * list of OrderItemsBean lines. Keys equal the field names with no alternates, unlike
 * InitSureBuyInfoBean, so the JSON must use exactly order and orderItems. Both nested classes are
 * static, so Gson builds them without an enclosing instance.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *     订单详情实体类
 */

public class PayOrderInfoBean {

    /**
     * expDate : string
     * expTxt : string
     * mcOrderState : 0
     * order : {}
     * orderItems : [{}]
     */

    @SerializedName("expDate")
    public String expDate;
    @SerializedName("expTxt")
    public String expTxt;
    /**
     * A separate code from order.orderState; nothing in this class relates the two.
     */
    @SerializedName("mcOrderState")
    public int mcOrderState;
    /**
     * Null when the key is absent, so callers check it before reading its fields.
     */
    @SerializedName("order")
    public OrderBean order;
    /**
     * Null when the key is absent and an empty list for an empty JSON array.
     */
    @SerializedName("orderItems")
    public List<OrderItemsBean> orderItems;

    /**
     * Order header whose channelId is an int, while PayOrderBean holds it as a String, so a
     * non-numeric JSON value fails to parse here.
     */
    public static class OrderBean {
        /**
         * channelId : 0
         * clientNum : 0
         * companyId : string
         * companyName : string
         * companyNumber : string
         * createTime : string
         * createUser : string
         * createUserId : string
         * orderBuyerMsg : string
         * orderEndTime : string
         * orderId : string
         * orderName : string
         * orderRes : 0
         * orderResName : string
         * orderState : 0
         * orderStateName : string
         * orderTotal : string
         * orderType : 0
         * orderTypeName : string
         * paymentTime : string
         * paymentTotal : string
         * proEndDate : string
         * proIsOpen : 0
         * proOpenTime : string
         * proStartDate : string
         * remark : string
         * sn : string
         */

        @SerializedName("channelId")
        public int channelId;
        @SerializedName("clientNum")
        public int clientNum;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("companyNumber")
        public String companyNumber;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("orderBuyerMsg")
        public String orderBuyerMsg;
        @SerializedName("orderEndTime")
        public String orderEndTime;
        @SerializedName("orderId")
        public String orderId;
        @SerializedName("orderName")
        public String orderName;
        /**
         * orderRes and orderResName, like orderState and orderStateName and orderType and
         * orderTypeName, arrive as separate code and text pairs; setting one member of a pair
         * leaves the other unchanged.
         */
        @SerializedName("orderRes")
        public int orderRes;
        @SerializedName("orderResName")
        public String orderResName;
        @SerializedName("orderState")
        public int orderState;
        @SerializedName("orderStateName")
        public String orderStateName;
        /**
         * Text here, while OrderListItemBean holds orderTotal as a double.
         */
        @SerializedName("orderTotal")
        public String orderTotal;
        @SerializedName("orderType")
        public int orderType;
        @SerializedName("orderTypeName")
        public String orderTypeName;
        /**
         * A String here, while OrderListItemBean holds paymentTime as Object.
         */
        @SerializedName("paymentTime")
        public String paymentTime;
        @SerializedName("paymentTotal")
        public String paymentTotal;
        @SerializedName("proEndDate")
        public String proEndDate;
        @SerializedName("proIsOpen")
        public int proIsOpen;
        @SerializedName("proOpenTime")
        public String proOpenTime;
        @SerializedName("proStartDate")
        public String proStartDate;
        @SerializedName("remark")
        public String remark;
        @SerializedName("sn")
        public String sn;
    }

    /**
     * One line of the order, with its product and price fields.
     */
    public static class OrderItemsBean {
        /**
         * createTime : string
         * createUser : string
         * createUserId : string
         * dataId : string
         * orderId : string
         * orderItemsId : string
         * productId : string
         * productPrice : string
         * productPriceId : string
         * productPricePeriod : 0
         * productPricePeriodType : 0
         * productPriceRate : string
         * productPriceTitle : string
         * productPriceType : 0
         * productType : 0
         */

        @SerializedName("createTime")
        public String createTime;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("dataId")
        public String dataId;
        @SerializedName("orderId")
        public String orderId;
        @SerializedName("orderItemsId")
        public String orderItemsId;
        @SerializedName("productId")
        public String productId;
        /**
         * productPrice and productPriceRate are text here, while ProProductPriceListBean holds the
         * rate as an int.
         */
        @SerializedName("productPrice")
        public String productPrice;
        @SerializedName("productPriceId")
        public String productPriceId;
        /**
         * productPricePeriod and productPricePeriodType are separate ints, each 0 when its key is
         * missing.
         */
        @SerializedName("productPricePeriod")
        public int productPricePeriod;
        @SerializedName("productPricePeriodType")
        public int productPricePeriodType;
        @SerializedName("productPriceRate")
        public String productPriceRate;
        @SerializedName("productPriceTitle")
        public String productPriceTitle;
        @SerializedName("productPriceType")
        public int productPriceType;
        @SerializedName("productType")
        public int productType;
    }

}
