/*
 * Paged-list callbacks: refresh with a more-pages flag, loadMore with page size, and load failure.
 */
package com.garleza.base.contract;

import java.util.List;

public interface BaseRefreshLoadMoreView<T> {
  /**
   * 下拉刷新
   */
  void refresh(List<T> data, boolean isCanLoadMore);

  /**
   * 上拉加载更多
   */
  void loadMore(List<T> data, int pageSize);

  /**
   * 加载数据失败
   */
  void loadError();
}
