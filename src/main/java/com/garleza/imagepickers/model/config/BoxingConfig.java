/*
 * Describes how the picker behaves: the mode is fixed at construction, the selection limit is set
 * through withMaxCount, which returns the same object so calls can chain, and the drawable getters
 * expose icon resource ids.
 */
package com.garleza.imagepickers.model.config;

import android.support.annotation.DrawableRes;

/**
 * 选择器配置
 */
public class BoxingConfig {
    /**
     * 单选
     */
    public static final int MODE_SINGLE_IMG = 1;
    /**
     * 多选
     */
    public static final int MODE_MULTI_IMG = 2;

    private int mMode;
    private int mMaxCount;
    private int mMediaCheckedRes;
    private int mMediaUnCheckedRes;
    private int mCameraRes;

    public BoxingConfig(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * True only for MODE_SINGLE_IMG; any other mode value, including ones not defined here, counts
     * as not single.
     */
    public boolean isSingleImageMode() {
        return mMode == MODE_SINGLE_IMG;
    }

    /**
     * 最多可选数量，小于等于0不限制
     */
    public BoxingConfig withMaxCount(int count) {
        mMaxCount = count;
        return this;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    @DrawableRes
    public int getMediaCheckedRes() {
        return mMediaCheckedRes;
    }

    @DrawableRes
    public int getMediaUnCheckedRes() {
        return mMediaUnCheckedRes;
    }

    @DrawableRes
    public int getCameraRes() {
        return mCameraRes;
    }
}
