/*
 * Joins the loading, error-message and error-state view contracts into one.
 */
package com.garleza.base.contract;

public interface ShowErrorView extends ShowLoadView,BaseErrorView {

}
