/*
 * Resolves a Uri to a local file path, using queryColumn to read single columns from the content
 * provider; when no readable path is exposed, the content is streamed into the cache directory and
 * the copy's path is returned.
 */
package com.garleza.takephotoview.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.garleza.model.util.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由选择文件返回的 Uri 得到本地文件路径
 */
public class FileHelper {

    /**
     * file:// 直接取路径；content:// 先取 _data 列，取不到或不可读时按文件名复制到缓存目录。
     *
     * @return 本地路径，失败时为 null
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The data column may name a file the app cannot read, so the path is used only when it is
        // readable.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last segment, so a display name with slashes still lands directly
        // in the cache directory; an existing file of that name is overwritten.
        File file = new File(CacheUtil.getCacheDir(context), new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // Only the first row is read; a cursor with no rows yields null, just like a missing
            // column.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // 该 Uri 不提供此列
        } finally {
            // Closed in finally so the cursor is released on the early return too.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
