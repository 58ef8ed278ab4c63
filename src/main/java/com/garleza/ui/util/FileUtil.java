/*
 * Static helpers for copying, naming, saving and ordering files; saveBitmapFile relies on
 * createTempFile for a name that does not clash, saveFile2Gallery relies on copy before asking the
 * media scanner to index the result, and copy and saveBitmapFile close their streams through
 * close.
 */
package com.garleza.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件操作工具
 */
public class FileUtil {

    /**
     * 复制文件；to 为已存在的目录时复制到该目录下同名文件
     */
    public static boolean copy(String from, String to) {
        File src = new File(from);
        File dest = new File(to);
        if (dest.isDirectory()) {
            dest = new File(dest, src.getName());
        }
        // Missing parent folders are created first; the mkdirs result is not checked, so a failure
        // shows up as an IOException when opening the output, and copy returns false.
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream, ending the loop; an existing dest file is
            // overwritten.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed even when copying fails, and errors from closing are
            // swallowed.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 在 dir 下新建名为 name 的空文件，同名文件已存在时改用 name(1)、name(2)… ，目录不存在时先创建
     */
    public static File createTempFile(String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        int dot = name.lastIndexOf('.');
        // Splits at the last dot: a.tar.gz gives base a.tar and ext .gz; a leading dot, as in
        // .nomedia, counts as no extension.
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(folder, name);
        // Counts up until a free name appears: with a.jpg and a(1).jpg taken, the result is
        // a(2).jpg.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + "(" + i + ")" + ext);
        }
        try {
            // A failed create is only logged, and the File is still returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 扩展名（不含点），没有时返回 ""
     */
    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        // The dot must come after the last slash and before the end: a.b/c gives "", photo.jpeg
        // gives jpeg, name. gives "".
        return dot > slash && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
    }

    /**
     * 同一目录下改名
     */
    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        // Returns false without renaming when the file is missing; otherwise it returns renameTo's
        // own result.
        return file.exists() && file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * 以 jpg 保存到 dir 下，文件名为当前毫秒数
     */
    public static File saveBitmapFile(String dir, Bitmap bitmap) {
        OutputStream out = null;
        File file = createTempFile(dir, System.currentTimeMillis() + ".jpg");
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * 复制到相册路径并通知媒体库扫描
     */
    public static boolean saveFile2Gallery(Context context, String from, String to) {
        if (!copy(from, to)) {
            return false;
        }
        // Resolves the destination the same way copy did, so the scan targets the file actually
        // written.
        File dest = new File(to);
        if (dest.isDirectory()) {
            dest = new File(dest, new File(from).getName());
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        return true;
    }

    /**
     * 按修改时间排序，最新的在前
     */
    public static void sortFile(List<File> files) {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Compares by sign instead of casting the long difference to int, which could flip
                // the order for gaps beyond the int range.
                long diff = f2.lastModified() - f1.lastModified();
                return diff > 0 ? 1 : diff < 0 ? -1 : 0;
            }
        });
    }
}
