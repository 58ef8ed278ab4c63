package com.garleza.imagepickers.loader;

import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * 媒体加载器
 */
public interface IBoxingMediaLoader {
    /**
     * 显示缩略图
     */
    void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height);

    /**
     * 显示大图
     */
    void displayRaw(@NonNull ImageView img, @NonNull String absPath, int width, int height, IBoxingCallback callback);
}
