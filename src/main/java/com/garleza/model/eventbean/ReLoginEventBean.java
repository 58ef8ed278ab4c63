/*
 * Carries a re-login notice: a message, an int type meant to match one of the TYPE_ constants, and
 * an isReturn flag, all public and mutable after construction.
 */
package com.garleza.model.eventbean;

/**
 * 重新登录通知
 */

public class ReLoginEventBean {
    public static final int TYPE_LOGIN_IM = 1;
    public static final int TYPE_LOGIN = 2;
    //更新版本
    public static final int TYPE_UPDATE_VERSION = 3;
    //被踢
    public static final int TYPE_TICK_OUT = 4;
    //被挤下线
    public static final int TYPE_EXTRUSION_OUT = 5;
    //登录失败
    public static final int TYPE_LOGIN_ERROR = 6;

    public boolean isReturn;

    public int type;
    public String msg;

    public ReLoginEventBean(String msg, int type, boolean isReturn) {
        this.type = type;
        this.msg = msg;
        this.isReturn = isReturn;
    }

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants, and isReturn at false.
     */
    public ReLoginEventBean(String msg) {
        this.msg = msg;
    }

    public ReLoginEventBean(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }
}
