/*
 * Maps the base upload bean's generic goods id onto professionId, so getting or setting the goods
 * id reads or writes the field serialized as "professionId".
 */
package com.garleza.store.finance;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.publish.bean.StoreBaseUploadBean;

public class StoreFinanceUploadBean extends StoreBaseUploadBean {
    @SerializedName("professionId")
    public String professionId;
    @Override
    public String getGoodsId() {
        return professionId;
    }

    @Override
    public void setGoodsId(String goodsId) {
        professionId = goodsId;
    }
}
