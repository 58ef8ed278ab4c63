/*
 * Logistics upload data that exposes its transportId through the shared goods id accessors of
 * StoreBaseUploadBean, so shared upload code reads and writes transportId.
 */
package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.publish.bean.StoreBaseUploadBean;

/**
 * <b>描述:</b>物流上传bean<br>
 */
public class StoreLogisticsUploadBean extends StoreBaseUploadBean{

    @Override
    public String getGoodsId() {
        return transportId;
    }

    @Override
    public void setGoodsId(String goodsId) {
        transportId = goodsId;
    }
    @SerializedName("transportId")
    public String transportId; //物流Id
}
