/*
 * Root view contract: every view can show an error message string.
 */
package com.garleza.base.contract;

public interface IView {
  void showErrorInfo(String msg);
}
