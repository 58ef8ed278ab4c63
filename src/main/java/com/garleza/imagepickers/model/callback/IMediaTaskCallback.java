/*
 * Callback for a media-loading task: it receives the loaded list, possibly null, with a result
 * code, and is asked for each path whether to filter it.
 */
package com.garleza.imagepickers.model.callback;

import android.support.annotation.Nullable;

import com.garleza.imagepickers.model.entity.BaseMedia;

import java.util.List;

/**
 * 媒体数据回调
 */

public interface IMediaTaskCallback<M extends BaseMedia> {
    void postMedia(@Nullable List<M> imageList, int mediaResultCode);

    boolean needFilter(String path);
}
