/*
 * Holds request status codes as String constants, not ints, so any value received must match the
 * text exactly, for example "1" for success. REQUEST_TOKEN_FAILURE and REQUEST_TOKEN_OUT_DATE are
 * both "1002" and cannot be told apart. PARAMS_REQUEST_CONTROL_OUT_DATE, at "-99", is the only
 * negative code.
 */
package com.garleza.model.util;

/**
 * @Package: com.garleza.model.util
 * @Description：请求状态码
 */
public class RequestCodeValue {
    /**
     * 失败
     */

    public static final String REQUEST_ERROR = "0";
    /**
     * 成功
     */

    public static final String REQUEST_SUCCESS = "1";
    /**
     * 特殊code 用于处理临时的问题
     */

    public static final String REQUEST_SPECIAL_CODE = "2";
    /**
     * 没有token值
     */
    public static final String REQUEST_NOT_TOKEN = "1001";

    /**
     * 获取token信息失败。
     */
    public static final String REQUEST_TOKEN_FAILURE = "1002";

    /**
     * 获取Secret信息失败。
     */
    public static final String REQUEST_SECRET_KEY_FAILURE = "1003";
    /**
     * 过期
     */
    public static final String REQUEST_TOKEN_OUT_DATE = "1002";

    /**
     * 没有默认的公司和token异常
     */
    public static final String REQUEST_NOT_COMPANY = "1011";

    /**
     * 该用户没有权限进入该系统(来源web端)
     */
    public static final String REQUEST_ACCOUNT_LOCKOUT = "1009";

    /**
     * 健康黑黄码标识
     */
    public static final String MENU_CORNER_MARKER = "1019";

    /**
     * 模块过期
     */
    public static final String PARAMS_REQUEST_CONTROL_OUT_DATE = "-99";
    /**
     * 个人信息有变更
     */
    public static final String REQUEST_USER_INFO_UPDATE = "1015";
    /**
     * 提醒用户有新版本
     */
    public static final String REQUEST_VERSION_UPDATE = "1016";
    /**
     * 被踢下线
     */
    public static final String REQUEST_KICK_OUT = "1017";
    /**
     * Has no doc comment. Its "1018" falls between REQUEST_KICK_OUT ("1017") and
     * MENU_CORNER_MARKER ("1019").
     */
    public static final String REQUEST_LOGIN_ERROR_OUT = "1018";
    /**
     * 提示用户修改密码
     */
    public static final String REQUEST_UPDATE_PASSWORD = "1020";
}
