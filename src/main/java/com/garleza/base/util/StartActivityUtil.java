/*
 * Opens the PDF preview screen or the image gallery and passes the data as extras. Every gallery
 * overload ends in the four-argument form, which hands a bundle to RouterUtil under the route
 * "Gallery".
 */
package com.garleza.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleza.base.pdf.PdfPreviewActivity;
import com.garleza.model.bean.FileBean;

import java.util.ArrayList;

/**
 * 启动界面的方式
 */
public class StartActivityUtil {


    /**
     * 在线预览
     * @param context
     * @param title
     * @param path
     */
    public static final void startFileActivity(Context context, String title, String path) {
        Intent intent = new Intent(context, PdfPreviewActivity.class);

        intent.putExtra("pdf_path", path);
        intent.putExtra("name", title);

        context.startActivity(intent);
    }

    /**
     * 查看大图
     * @param context 上下文
     * @param position 图片下标
     * @param datas  数据
     * @param isShowDowload 是否显示下载按钮
     */
    public static final void startGalleryActivity(Context context, int position, ArrayList<FileBean> datas, boolean isShowDowload) {

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("datas", datas);
        bundle.putBoolean("isDownload", isShowDowload);
        RouterUtil.startActivity(context, "Gallery", bundle);
    }

    /**
     * Shortcut that always shows the download button.
     */
    public static final void startGalleryActivity(Context context, int position, ArrayList<FileBean> datas){
        startGalleryActivity(context,position,datas,true);

    }

    public static final void startGalleryActivity(Context context, ArrayList<String> paths, int position) {
        // A null or empty path list opens nothing.
        if (paths == null || paths.size() == 0) {
            return;
        }
        // Each path is wrapped in a FileBean with only its file URL set, and the gallery opens
        // with the download button shown.
        ArrayList<FileBean> imgPaths = new ArrayList<>(paths.size());
        for (String path : paths) {
            FileBean fileNoteItem = new FileBean();
            fileNoteItem.setFileUrl(path);
            imgPaths.add(fileNoteItem);
        }
        startGalleryActivity(context, position, imgPaths, true);
    }

}
