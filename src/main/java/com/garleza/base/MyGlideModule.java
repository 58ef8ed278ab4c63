/*
 * Configures Glide with a memory cache and bitmap pool each sized to one eighth of the maximum
 * heap. It puts the disk cache in an image folder under CacheUtil's save directory. When that
 * folder cannot be created or written, it falls back to CacheUtil's cache directory.
 */
package com.garleza.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.LogUtil;

import java.io.File;

/**
 * Glide配置
 */
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // maxMemory is in bytes; a 256 MB heap gives 32 MB each for the memory cache and the
        // bitmap pool.
        final int memoryClass = (int) Runtime.getRuntime().maxMemory();
        final int calculatedMemoryCacheSize = memoryClass / 8;//设置更少的内存缓存
        builder.setMemoryCache(new LruResourceCache(calculatedMemoryCacheSize));
        //设置磁盘缓存为外部存储
        String diskCacheDirPath = CacheUtil.getSaveDirPath();
        String appFilePath = diskCacheDirPath + "/image";
        File appFile = new File(appFilePath);
        if (!appFile.exists()) {
            //如果缓存文件夹不存在，不能创建成功
            boolean mkdirsSuccess = appFile.mkdirs();
            LogUtil.d("crate image cache result:" + mkdirsSuccess);
            if (!mkdirsSuccess) {
                diskCacheDirPath = CacheUtil.getCacheDir(context);
            }
        } else if (appFile.exists()) {
            if (!appFile.canWrite()) {
                //如果缓存文件夹存在，但是读写不了
                diskCacheDirPath = CacheUtil.getCacheDir(context);
            }
        }
        // Cache lives in an image subfolder of the chosen directory, capped at 200,000,000 bytes.
        builder.setDiskCache(new DiskLruCacheFactory(diskCacheDirPath, "image", 200000000));

        builder.setBitmapPool(new LruBitmapPool(calculatedMemoryCacheSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for extra modules.
        return false;
    }
}
