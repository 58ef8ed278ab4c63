/*
 * Immutable carrier of the chosen province and city, set once in the constructor and read through
 * getters.
 */
package com.garleza.standardlib.bean;

/**
 * 选择省份/城市后通过 EventBus 发出；只选省份时城市为空
 */
public class StandardEventBean {

    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    /**
     * The argument order is province id, province name, city id, city name; since all are strings,
     * swapping two still compiles.
     */
    public StandardEventBean(String provinceId, String provinceName, String cityId, String cityName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
