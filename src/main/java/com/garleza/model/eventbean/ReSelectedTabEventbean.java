/*
 * Deprecated holder for one public, mutable tab position index set at construction.
 */
package com.garleza.model.eventbean;

/**
 * 标签页切换
 */
@Deprecated
public class ReSelectedTabEventbean {
    public int tabItemPosition;

    public ReSelectedTabEventbean(int tabItemPosition) {
        this.tabItemPosition = tabItemPosition;
    }
}
