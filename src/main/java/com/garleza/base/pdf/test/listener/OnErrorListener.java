package com.garleza.base.pdf.test.listener;

/**
 * Implements this interface to receive errors thrown during document loading
 *
 * @see Throwable
 */
public interface OnErrorListener {
    /**
     * Any Throwable can arrive here, not only IOException.
     */
    void onError(Throwable t);
}
