package com.garleza.materials.model.bean;

/**
 * 刷新列表
 */

public class Refresh {

    /**
     * Always overwritten by the constructor argument, so the false initializer has no effect.
     */
    public boolean isRefresh = false;

    public Refresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
