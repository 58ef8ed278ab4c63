package com.garleza.base.pdf.test.listener;

/**
 * Implements this interface to receive events from PDFView
 * when loading of the document is complete.
 *
 * @see OnRenderListener
 */
public interface OnLoadCompleteListener {

    /**
     * Called when the PDF is loaded.
     * @param nbPages number of pages
     */
    void loadComplete(int nbPages);
}
