package com.garleza.my.companyapproval.bean;

/**
 * 订单明细（购买上传bean的 payOrderItemsMdel 条目，暂无字段）
 */
public class PayOrderItemsMdelBean {
}
