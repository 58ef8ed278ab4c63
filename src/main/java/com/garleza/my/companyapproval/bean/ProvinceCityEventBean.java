/*
 * Mutable holder of a province and a city, each as an id plus a name. The constructor sets all
 * four fields together, and setters can change them afterwards. Unlike the list beans, it has no
 * Gson annotations. Nulls are stored as given, and nothing checks that the city belongs to the
 * province.
 */
package com.garleza.my.companyapproval.bean;

/**
 * 省市选择结果事件
 */
public class ProvinceCityEventBean {
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    public ProvinceCityEventBean(String provinceId, String provinceName, String cityId, String cityName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
