/*
 * Adds a network error dialog toggle to error messages and loading.
 */
package com.garleza.base.contract;

/**
 * 可以显示错误信息和显示/隐藏加载动画的接口
 */

public interface ShowLoadView extends IView, BaseLoadView{
    void showNetErrorDialog(boolean show);
}
