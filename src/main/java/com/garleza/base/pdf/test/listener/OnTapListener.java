package com.garleza.base.pdf.test.listener;

import android.view.MotionEvent;

/**
 * Implements this interface to receive taps from PDFView
 */
public interface OnTapListener {
    /**
     * The boolean result is returned to whatever dispatched the tap.
     */
    boolean onTap(MotionEvent event);
}
