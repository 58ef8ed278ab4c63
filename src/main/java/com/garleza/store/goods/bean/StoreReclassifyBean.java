/*
 * Pairs one page of goods rows with a list of categories, both parsed from the same response.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.category.bean.StoreCategoryBean;

import java.util.List;

/**
 * 物料/商品分类后，返回的结构
 */
public class StoreReclassifyBean {
    @SerializedName("pageBeanVo")
    public StorePageBean<StoreGoodsListBean> pageBeanVo;
    @SerializedName("goodsTypeVoList")
    public List<StoreCategoryBean> goodsTypeVoList;
}
