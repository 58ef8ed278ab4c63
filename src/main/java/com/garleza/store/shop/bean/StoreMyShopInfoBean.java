/*
 * Gson-mapped shop summary holding the basic shop details plus order counts for three order
 * states, each as a nested object. Any JSON object missing from the response leaves its field
 * null. Readers should check shopVo, orderStateVo and each count for null before reaching into
 * them.
 */
package com.garleza.store.shop.bean;

import com.google.gson.annotations.SerializedName;

public class StoreMyShopInfoBean {

    @SerializedName("shopVo")
    public ShopVoBean shopVo;

    @SerializedName("orderStateVo")
    public OrderStateVoBean orderStateVo;

    public static class ShopVoBean {

        // 店铺名称
        @SerializedName("shopName")
        public String shopName;

        // 店铺id
        @SerializedName("shopId")
        public String shopId;

        // 店铺描述
        @SerializedName("shopDesc")
        public String shopDesc;

        // 负责人
        @SerializedName("shopKeeperName")
        public String shopKeeperName;

    }

    /**
     * Each of the three fields has the same OrderCountBean shape and differs only by the order
     * state it describes.
     */
    public static class OrderStateVoBean {
        // 待支付
        @SerializedName("unPayCount")
        public OrderCountBean unPayCount;

        // 待发货
        @SerializedName("unDeliverCount")
        public OrderCountBean unDeliverCount;

        // 待收货
        @SerializedName("receiptCount")
        public OrderCountBean receiptCount;

        /**
         * One order bucket: how many orders are in it, plus the state code and display name it
         * belongs to.
         */
        public static class OrderCountBean {

            // 不同状态下订单数量
            @SerializedName("stateCount")
            public int stateCount;

            // 订单状态
            @SerializedName("orderState")
            public int orderState;

            // 订单状态名称
            @SerializedName("orderStateName")
            public String orderStateName;
        }
    }


}
