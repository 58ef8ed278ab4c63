/*
 * Keeps one shared picker configuration: the single instance starts with a multi-image config, and
 * whatever setBoxingConfig stores is what getBoxingConfig returns until it is replaced.
 */
package com.garleza.imagepickers.model;

import com.garleza.imagepickers.model.config.BoxingConfig;

/**
 * 保存当前选择器的配置
 */
public class BoxingManager {
    private static final BoxingManager INSTANCE = new BoxingManager();

    private BoxingConfig mConfig = new BoxingConfig(BoxingConfig.MODE_MULTI_IMG);

    private BoxingManager() {
    }

    public static BoxingManager getInstance() {
        return INSTANCE;
    }

    public BoxingConfig getBoxingConfig() {
        return mConfig;
    }

    public void setBoxingConfig(BoxingConfig config) {
        mConfig = config;
    }
}
