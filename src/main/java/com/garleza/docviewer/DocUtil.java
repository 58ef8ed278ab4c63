package com.garleza.docviewer;

import android.content.Context;
import android.os.Bundle;

/**
 * 文档浏览工具
 */
public class DocUtil {

    /**
     * 路由 "initX5Environment" 的入口。文档浏览不使用 X5 内核（PDF 由 PDFView 显示，
     * 其他格式交给系统中的应用打开），因此无需初始化。
     */
    public static void init(Context context, Bundle bundle) {
    }

    /**
     * 文件后缀（不含点），没有后缀时为 ""；同 base.pdf.DocUtil
     */
    public static String getFileType(String path) {
        return com.garleza.base.pdf.DocUtil.getFileType(path);
    }
}
