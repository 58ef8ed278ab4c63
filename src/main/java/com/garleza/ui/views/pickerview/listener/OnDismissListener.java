/*
 * Declares a single dismissal callback that receives an untyped Object argument.
 */
package com.garleza.ui.views.pickerview.listener;

/**
 * PickerView消失统一回调
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
