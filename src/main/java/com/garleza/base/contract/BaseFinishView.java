/*
 * Lets a presenter ask its view to close the hosting activity.
 */
package com.garleza.base.contract;

public interface BaseFinishView {
    void finishActivity();
}
