/*
 * Builds absolute directory paths for app storage, each ending in the path separator so callers
 * can append a file name directly. Most paths sit under the app's external files directory,
 * falling back to the internal files directory, and every getter creates its directory before
 * returning. All methods except getCacheDir depend on ModelApp.sContext being set.
 */
package com.garleza.model.util;

import android.content.Context;
import android.os.Environment;

import com.garleza.model.ModelApp;

import java.io.File;

/**
 * 本地存储目录，目录路径以 "/" 结尾且已创建
 */
public class CacheUtil {

    private CacheUtil() {
    }

    /**
     * 应用文件根目录：外部存储的应用目录，不可用时为内部 files 目录
     */
    private static File getRoot() {
        File root = ModelApp.sContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so files are then
        // kept in internal storage instead.
        return root != null ? root : ModelApp.sContext.getFilesDir();
    }

    private static String dir(File file) {
        // The mkdirs result is ignored. An already existing directory makes it return false, but
        // the path is still returned.
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * 缓存目录（网络、图片、文档缓存）
     */
    public static String getSaveDirPath() {
        return dir(new File(getRoot(), "cache"));
    }

    public static String getCacheDir(Context context) {
        return dir(context.getCacheDir());
    }

    /**
     * 本地云库文件目录
     */
    public static String getCloudPath() {
        return dir(new File(getRoot(), "cloud"));
    }

    /**
     * 图片临时目录（拍照、裁剪、压缩）
     */
    public static String getImageTempPath() {
        return dir(new File(getRoot(), "temp"));
    }

    /**
     * 相册目录
     */
    public static String getAlbumPath() {
        // This is the shared public Pictures directory, not a directory under the app root.
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * 签名图片的保存路径（文件）
     */
    public static String getSaveSignDirPath() {
        // Returns a file path, not a directory path: for example, root/sign/sign.png. Every call
        // gives the same file, so each saved signature replaces the previous one.
        return dir(new File(getRoot(), "sign")) + "sign.png";
    }

    /**
     * 更新包下载目录
     */
    public static String getUpdateApkDir() {
        return dir(new File(getRoot(), "apk"));
    }
}
