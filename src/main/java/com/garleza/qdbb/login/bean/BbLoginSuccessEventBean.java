package com.garleza.qdbb.login.bean;

/**
 * 登录 成功 消息回传
 */
public class BbLoginSuccessEventBean {
}
