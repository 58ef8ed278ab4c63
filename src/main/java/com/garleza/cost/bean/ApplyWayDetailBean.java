package com.garleza.cost.bean;

/**
 * Description: 申请费详情
 */
public class ApplyWayDetailBean {
}
