/*
 * Callback reporting download progress: bytes read, total length, completion.
 */
package com.garleza.model.api;

/**
 * 下载监听
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
