package com.garleza.model.eventbean;

/**
 * 重新登录刷新数据
 */
public class ReLoginRefreshEvenBean {
}
