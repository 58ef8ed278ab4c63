/*
 * Upload model for a purchase that adds tenderId and a deadline to StoreBaseUploadBean. It maps
 * the base class's goods id onto tenderId, so shared code using getGoodsId and setGoodsId reads
 * and writes the tender id.
 */
package com.garleza.store.purchase.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.publish.bean.StoreBaseUploadBean;

public class StorePurchaseUploadBean extends StoreBaseUploadBean {
    @SerializedName("tenderId")
    public String tenderId;
    //截止时间
    @SerializedName("endTime")
    public String endTime;

    @Override
    public String getGoodsId() {
        return tenderId;
    }

    @Override
    public void setGoodsId(String goodsId) {
        tenderId = goodsId;
    }


}
