/*
 * Gson holder for the personal-center response, with nested order counters. StoreMyFragment reads
 * only the two authentication flags from it. It also keeps the object so its click handlers can
 * tell that loading has finished.
 */
package com.garleza.store.my.bean;

import com.google.gson.annotations.SerializedName;

public class StoreMyInfoBean {

    @SerializedName("money")
    public double money;
    /**
     * StoreMyFragment treats 1 as store-authenticated. When this and myAuthenFlag are both 0, it
     * shows the unauthenticated text.
     */
    @SerializedName("companyAuthenFlag")
    public int companyAuthenFlag;
    /**
     * StoreMyFragment passes this flag unchanged to the authentication screen as the "authenFlag"
     * extra.
     */
    @SerializedName("myAuthenFlag")
    public int myAuthenFlag;
    @SerializedName("userName")
    public String userName;
    @SerializedName("orderStateVo")
    public OrderStateVoBean orderStateVo;
    @SerializedName("shopType")
    public int shopType;
    @SerializedName("shopName")
    public String shopName;
    @SerializedName("shopId")
    public String shopId;

    /**
     * Groups three order-state counters: receipt, unpaid and undelivered.
     */
    public static class OrderStateVoBean {

        @SerializedName("receiptCount")
        public OrderMessageCountBean receiptCount;
        @SerializedName("unPayCount")
        public OrderMessageCountBean unPayCount;
        @SerializedName("unDeliverCount")
        public OrderMessageCountBean unDeliverCount;

        /**
         * One order state, holding its display name, numeric code and count.
         */
        public static class OrderMessageCountBean {
            @SerializedName("orderStateName")
            public String orderStateName;
            @SerializedName("orderState")
            public int orderState;
            @SerializedName("stateCount")
            public int stateCount;
        }
    }
}
