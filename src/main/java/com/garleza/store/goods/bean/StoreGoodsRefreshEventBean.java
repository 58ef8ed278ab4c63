package com.garleza.store.goods.bean;

/**
 * 刷新事件
 */
public class StoreGoodsRefreshEventBean {
}
