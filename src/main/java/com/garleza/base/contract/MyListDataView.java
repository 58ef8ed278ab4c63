/*
 * Simpler list view: refresh, load-more and load each take just the data list.
 */
package com.garleza.base.contract;

import java.util.List;

public interface MyListDataView<T> extends ShowErrorView {
    //下拉刷新
    void refresh(List<T> data);

    //上拉加载更多
    void loadMore(List<T> data);

    //加载数据
    void load(List<T> data);
}
