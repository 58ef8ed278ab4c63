package com.garleza.base.pdf.test.util;

/**
 * Fit a page to the height/width/both of the view
 */
public enum FitPolicy {
    /**
     * Each value selects which view dimension the page is fitted to.
     */
    WIDTH, HEIGHT, BOTH
}
