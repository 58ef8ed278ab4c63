/*
 * Constant keys for province, city and district ids and names, so every map built with them uses
 * the same spellings.
 */
package com.garleza.city;

public interface CityValue {


    String PARAMS_PROVINCE_ID = "provinceId";

    /**
     * 区县编号
     */
    String PARAMS_DISTRICT_ID = "districtId";
    /**
     * 城市编号
     */
    String PARAMS_CITY_ID = "cityId";
    /**
     * 区县名称
     */
    String PARAMS_DISTRICT_NAME = "districtName";

    /**
     * 城市名称
     */
    String PARAMS_CITY_NAME = "cityName";
    /**
     * 省份名称
     */
    String PARAMS_PROVINCE_NAME = "provinceName";
}
