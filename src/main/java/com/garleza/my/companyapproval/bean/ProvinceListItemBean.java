/*
 * Province entry read by Gson, with provinceId and provinceName both null when missing;
 * CityListItemBean repeats these two keys.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 省份列表条目
 */
public class ProvinceListItemBean {
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
