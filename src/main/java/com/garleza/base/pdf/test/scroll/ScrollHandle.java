package com.garleza.base.pdf.test.scroll;

import com.garleza.base.pdf.test.PDFView;

/**
 * PDFView's scrolling handle.
 */
public interface ScrollHandle {

    /**
     * Set layout for PDFView
     *
     * @param pdfView   layout parent
     */
    void setupLayout(PDFView pdfView);

    /**
     * Remove handle from parent layout.
     */
    void destroyLayout();

    /**
     * Set the scroll position of the handle.
     *
     * @param position   scroll position
     */
    void setScroll(float position);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();

    void setPageNum(int pageNum);

    /**
     * Same as setPageNum(int) but also receives the total page count.
     */
    void setPageNum(int pageNum, int nbPages);
}
