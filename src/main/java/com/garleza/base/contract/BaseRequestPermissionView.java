/*
 * Callback through which a view learns whether a permission request succeeded.
 */
package com.garleza.base.contract;

public interface BaseRequestPermissionView {
  void requestPermissionCallback(boolean success);
}
