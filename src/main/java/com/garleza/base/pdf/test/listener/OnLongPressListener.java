package com.garleza.base.pdf.test.listener;

import android.view.MotionEvent;

/**
 * Implements this interface to receive long presses from PDFView
 */
public interface OnLongPressListener {
    /**
     * Called on a long press.
     * @param e the motion event of the long press
     */
    void onLongPress(MotionEvent e);
}
