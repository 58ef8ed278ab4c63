package com.garleza.base.pdf.test.listener;

/**
 * Implements this interface to receive errors of single page
 *
 * @see Throwable
 */
public interface OnPageErrorListener {
    /**
     * Reports a failure confined to the given page, with its cause.
     */
    void onPageError(int page, Throwable t);
}
