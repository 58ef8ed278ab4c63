/*
 * Holds one city's id, name and province together with its districts, read by Gson from JSON keys
 * of the same names; districtList stays null when the key is absent.
 */
package com.garleza.city.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 城市信息bean，districtList 为该市的区县
 */
public class CityBean {

    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("districtList")
    public ArrayList<CityAreaBean> districtList;

    public CityBean() {
    }
}
