/*
 * Callback through which an album-loading task hands back its album list, which may be null.
 */
package com.garleza.imagepickers.model.callback;

import android.support.annotation.Nullable;

import com.garleza.imagepickers.model.entity.AlbumEntity;

import java.util.List;

/**
 * 相册回调
 */

public interface IAlbumTaskCallback {
    void postAlbumList(@Nullable List<AlbumEntity> albumList);
}
