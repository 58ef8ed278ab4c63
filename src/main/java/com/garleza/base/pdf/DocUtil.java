/*
 * Works out file extensions and opens documents. Remote files and PDFs go to the in-app preview,
 * and other local files go to an external app chosen by MIME type.
 */
package com.garleza.base.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.garleza.base.activity.BaseActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.HttpRequestUtil;

import java.io.File;

/**
 * 文档类型与打开文档
 */
public class DocUtil {

    /**
     * 文件扩展名（不含点，忽略 ? 和 # 之后的部分），没有时为 ""
     */
    public static String getFileType(String path) {
        // Example: "dir.v2/report.tar.gz?v=1" loses the query to become "dir.v2/report.tar.gz",
        // then the directory to become "report.tar.gz", and yields "gz". Taking the name first
        // keeps a dot in a folder name from being used. No dot, or a null path, gives "".
        String name = path == null ? "" : path.split("[?#]")[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * 用系统中能打开该类型的应用打开本地文件（经 FileProvider 授权读取）
     */
    public static void openFile(Context context, String path) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(path).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // Contexts that are not activities need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * 查看文件：网络文件和 PDF 在 PdfPreviewActivity 中预览（下载完成时返回 RESULT_OK），其他本地文件用系统应用打开
     */
    public static void openFile(BaseActivity activity, FileBean bean, int requestCode) {
        String path = bean.getFileUrl();
        // Remote paths are checked first, so any http file goes to the preview whatever its type.
        if (HttpRequestUtil.isContainsHttp(path) || "pdf".equalsIgnoreCase(getFileType(path))) {
            Intent intent = new Intent(activity, PdfPreviewActivity.class);
            intent.putExtra(PdfPreviewActivity.EXTRA_PDF_PATH, path);
            intent.putExtra(PdfPreviewActivity.NAME, bean.getFileName());
            activity.startActivityForResult(intent, requestCode);
        } else {
            openFile(activity, path);
        }
    }
}
