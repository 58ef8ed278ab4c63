/*
 * Declares a single callback that reports a selection by its integer index.
 */
package com.garleza.ui.views.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
