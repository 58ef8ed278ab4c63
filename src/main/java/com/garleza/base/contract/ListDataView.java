package com.garleza.base.contract;

/**
 * 基础列表数据所有MVP继承的接口
 */
public interface ListDataView<T> extends ShowErrorView, BaseRefreshLoadMoreView<T> {

}
