/*
 * Holds string keys shared by the standards library screens.
 */
package com.garleza.standardlib;

/**
 * 定额库界面值配置
 */
public interface StandardValue {

    String SPA_IS_ALL_COUNTRY = "isAllCountry"; //是否查询的全国城市


    String SELECT_NAME = "selectName";

}
