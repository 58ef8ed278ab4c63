package com.garleza.base.pdf.test.listener;

/**
 * Implements this interface to receive events from PDFView
 * when a new page is selected.
 */
public interface OnPageChangeListener {

    /**
     * Called on every page change
     *
     * @param page index of the currently selected page
     * @param pageCount total number of pages
     */
    void onPageChanged(int page, int pageCount);
}
