/*
 * Concrete publish request that stores the goods id in its own serialized goodsId field, so Gson
 * sends the id together with the inherited form fields.
 */
package com.garleza.store.publish.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 供求 - 发布 - 上传信息
 *
 */

public class StorePublishUploadBean extends StoreBaseUploadBean {


    /**供求id*/
    @SerializedName("goodsId")
    public String goodsId;

    @Override
    public void setGoodsId(String id) {
        goodsId = id;
    }

    @Override
    public String getGoodsId() {
        return goodsId;
    }
}
