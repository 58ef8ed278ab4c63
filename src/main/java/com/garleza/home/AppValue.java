/*
 * Groups shared constants: company account control states numbered 0 to 3, two request parameter
 * keys, and a maximum menu depth of 3.
 */
package com.garleza.home;

/**
 * 首页key
 */

public interface AppValue {
    //公司账户未交费
    int CONTROL_STATE_NO_PAY = 0;
    //公司账户已交费
    int CONTROL_STATE_PAY = 1;
    //企业账户过期
    int CONTROL_STATE_OUT_DATE = 2;
    //公司账户终止
    int CONTROL_STATE_END_DATE = 3;

    String PARAMS_COMPANY_ID = "companyId";
    String PARAMS_USER_ID = "userId";


    //菜单最大级数
    int MENU_LEVEL = 3;
}
