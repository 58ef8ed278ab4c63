package com.garleza.base.pdf.test.util;

/**
 * Holds possible values of nearest page edge
 */
public enum SnapEdge {
    START,
    CENTER,
    END,
    /**
     * NONE is the value when no edge applies.
     */
    NONE
}
