/*
 * Contract for views that show error, empty or loading states, coded 1, 2 and 3, hide them, and
 * start the initial load.
 */
package com.garleza.base.contract;

import android.support.annotation.DrawableRes;

public interface BaseErrorView {
  //错误状态
  int VIEW_STATE_ERROR = 1;
  //空状态
  int VIEW_STATE_EMPTY = 2;
  //加载状态
  int VIEW_STATE_LOADING = 3;
  void showError(int errorType);
  void showEmpty();
  @Deprecated
  void showEmpty(String msg, @DrawableRes int drawable);
  void hideErrorLayout();
  void initLoadData();
}
