/*
 * Filter sent when paging logistics: a hyphen-joined category index plus province and city ids,
 * all as strings.
 */
package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class StoreLogisticsPageUploadBean {
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;//分类索引,用-分隔
    @SerializedName("provinceId")
    public String provinceId;//省份id
    @SerializedName("cityId")
    public String cityId;//城市id
}
