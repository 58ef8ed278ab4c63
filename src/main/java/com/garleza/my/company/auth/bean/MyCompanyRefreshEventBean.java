package com.garleza.my.company.auth.bean;

/**
 * 刷新我的企业
 */
public class MyCompanyRefreshEventBean {

}
