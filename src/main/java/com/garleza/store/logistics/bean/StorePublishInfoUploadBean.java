/*
 * Upload data for a resource post, mapping the base class's goods id accessors onto infoId, which
 * is serialized under the key infoId.
 */
package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.publish.bean.StoreBaseUploadBean;

public class StorePublishInfoUploadBean extends StoreBaseUploadBean{

    @Override
    public String getGoodsId() {
        return infoId;
    }

    @Override
    public void setGoodsId(String goodsId) {
        infoId = goodsId;
    }
    @SerializedName("infoId")
    public String infoId;
}
