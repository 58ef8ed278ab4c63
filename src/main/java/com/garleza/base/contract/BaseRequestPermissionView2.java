/*
 * Permission result callback that carries a mode alongside the success flag.
 */
package com.garleza.base.contract;

public interface BaseRequestPermissionView2 {
  void requestPermissionCallback(int mode, boolean success);
}
