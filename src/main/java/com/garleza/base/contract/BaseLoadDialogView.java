/*
 * Contract for a view that shows and hides a progress dialog.
 */
package com.garleza.base.contract;

public interface BaseLoadDialogView {
  void showProgressDialog();

  void hideProgressDialog();
}
