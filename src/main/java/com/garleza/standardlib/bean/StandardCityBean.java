/*
 * City entry as returned by the server, filled by Gson through the serialized names; it has only
 * getters.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 城市，common/area/reQueryCityListByProvinceId 返回
 */
public class StandardCityBean {

    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
