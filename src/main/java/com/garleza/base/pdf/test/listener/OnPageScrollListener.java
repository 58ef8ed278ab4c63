package com.garleza.base.pdf.test.listener;

/**
 * Implements this interface to receive events from PDFView
 * when page is scrolled
 */
public interface OnPageScrollListener {

    /**
     * @param page The index of the page currently being displayed.
     * @param positionOffset offset of the page while scrolling
     */
    void onPageScrolled(int page, float positionOffset);
}
