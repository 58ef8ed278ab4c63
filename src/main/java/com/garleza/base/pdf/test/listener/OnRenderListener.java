package com.garleza.base.pdf.test.listener;

/**
 * This interface allows instant rendering right after document finished loading.
 *
 * @see OnLoadCompleteListener
 */
public interface OnRenderListener {
    /**
     * Called when first view is initially rendered.
     * @param nbPages number of pages
     */
    void onInitiallyRendered(int nbPages);
}
