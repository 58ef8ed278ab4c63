/*
 * Contract for a view that shows and hides a loading indicator.
 */
package com.garleza.base.contract;

public interface BaseLoadView {
    void showLoading();
    void hideLoading();
}
