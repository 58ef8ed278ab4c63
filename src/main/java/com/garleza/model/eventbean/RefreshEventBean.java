package com.garleza.model.eventbean;

/**
 * 刷新通知
 */

public class RefreshEventBean {
}
