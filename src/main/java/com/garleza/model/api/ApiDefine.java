package com.garleza.model.api;

/**
 * 接口地址
 *
 * 动态地址使用该地址结合 服务器地址使用
 */
public class ApiDefine {
    /**开发环境地址*/
    public static final String DEV_IP = "http://203.0.113.20/";
    /**集成测试地址*/
    public static final String TEST_IP = "http://192.168.0.146/";
    /**生产环境地址*/
    public static final String PRODUCE_IP = "http://203.0.113.20/";
    /** 一般指的是 web api 地址 */
    public static String IP = "";

    /** web地址 */
    public static final String PRODUCE_WEB_IP = "http://web.example/";

    public static String WEB_IP = PRODUCE_WEB_IP;

    /**一般指的是 https 地址 */
    public static String HTTPS_IP = "";
    public static String IP_PATH = IP+"//";

    /** ip  开发环境 2*/
    public static String IP_2 = "http://192.168.0.143/";

    /**
     * 登录
     */
    public static final String ACCOUNT_LOGIN = "usercent/user/login";

    /**
     * 切换公司
     */
    public static final String ACCOUNT_CHANGE_COMPANY = "usercent/user/changeCompany";


}
