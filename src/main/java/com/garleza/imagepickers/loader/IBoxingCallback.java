package com.garleza.imagepickers.loader;

/**
 * 图片加载回调
 *
 */
public interface IBoxingCallback {
    /**
     * successed callback
     */
    void onSuccess();

    /**
     * failed callback
     *
     * @param t the failure cause
     */
    void onFail(Throwable t);
}
