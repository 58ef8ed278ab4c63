/*
 * Presenter contract tied to a view type V. Its view is bound and unbound, and the binding can be
 * tested. Rx subscriptions are gathered so they can be cleared together, and permission requests
 * take an activity plus an optional mode and result callback.
 */
package com.garleza.base.contract;

import android.app.Activity;

import rx.Subscription;

public interface IPresenter<V extends IView> {
  /**
   * 绑定关联view
   */
  void attach(V view);

  /**
   * 解除绑定关联view
   */
  void detach();

  /**
   * 是否已经绑定view
   */
  boolean isViewAttached();

  /**
   * 检查是否已经绑定view
   */
  void checkViewAttached();

  void addSubscription(Subscription s);

  void compositeSubClear();

  /**
   * 申请权限
   */
  void requestPermission(Activity activity, String... permission);

  /**
   * 申请权限
   */
  void requestPermission(Activity activity, int mode, String... permission);

  /**
   * 申请权限
   */
  void requestPermission(Activity activity, BaseRequestPermissionView2 view2, int mode, String... permission);
}
