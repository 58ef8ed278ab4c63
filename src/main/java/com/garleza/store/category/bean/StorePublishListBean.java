/*
 * Gson model of one publish section: a title plus the categories shown under it, filled by field
 * name through @SerializedName.
 */
package com.garleza.store.category.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorePublishListBean {

    @SerializedName("pushId")
    public String pushId;
    @SerializedName("pushTitle")
    public String pushTitle;
    @SerializedName("pushIcon")
    public String pushIcon;
    @SerializedName("goodsPushTypeVoList")
    public List<GoodsPushTypeVoListBean> goodsPushTypeVoList;

    /**
     * One selectable category in a section. skipType picks the flow in
     * StorePublishListFragment.onItemClick, and leafFlag decides whether startCategory opens the
     * publish page directly or a sub-category list.
     */
    public static class GoodsPushTypeVoListBean {

        @SerializedName("goodsTypeId")
        public String goodsTypeId;
        @SerializedName("goodsTypeName")
        public String goodsTypeName;
        @SerializedName("goodsTypeIconUrl")
        public String goodsTypeIconUrl;
        @SerializedName("goodsTypeSubName")
        public String goodsTypeSubName;
        @SerializedName("leafFlag")
        public int leafFlag;//是否为叶子结点 1是 0否
        @SerializedName("skipType")
        public int skipType;//子分类的编号 用于判断跳转哪个类型的发布页面
        /**
         * Combined with goodsTypeId into the "-up-id-" index string that is sent to the talent
         * market page.
         */
        @SerializedName("upGoodsTypeId")
        public String upGoodsTypeId;
    }
}
