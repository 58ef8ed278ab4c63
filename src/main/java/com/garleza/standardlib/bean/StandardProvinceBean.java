/*
 * Province entry filled by Gson from the server's province list, with getters only.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 省份，common/area/queryAllProvinceList 返回
 */
public class StandardProvinceBean {

    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;

    /**
     * Lets code build an entry directly, beside the Gson path.
     */
    public StandardProvinceBean(String provinceId, String provinceName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
