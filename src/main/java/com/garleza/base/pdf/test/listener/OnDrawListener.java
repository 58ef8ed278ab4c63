package com.garleza.base.pdf.test.listener;

import android.graphics.Canvas;

/**
 * Callback for drawing on top of a rendered page.
 */
public interface OnDrawListener {

    /**
     * Called after a layer has been drawn
     *
     * @param canvas         Canvas to draw on
     * @param pageWidth      width of the current page in the canvas
     * @param pageHeight     height of current page in the canvas
     * @param displayedPage  page number
     */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
