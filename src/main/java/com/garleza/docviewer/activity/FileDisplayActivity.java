/*
 * Displays a document whose title, path and optional file name arrive as intent extras. init()
 * passes the name and path to the presenter, which calls back through the contract. displayFile
 * shows a PDF in the embedded PDFView, or opens any other type through base.pdf.DocUtil and closes
 * this screen. The progress and loading callbacks drive a loading helper that is created on first
 * use.
 */
package com.garleza.docviewer.activity;

import android.content.Intent;
import android.net.Uri;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.pdf.test.PDFView;
import com.garleza.docviewer.DocUtil;
import com.garleza.docviewer.R;
import com.garleza.docviewer.contract.FileDisplayContract;
import com.garleza.docviewer.loading.DocILoadingHelper;
import com.garleza.docviewer.loading.DocLoadingHelper;
import com.garleza.docviewer.presenter.FileDisplayPresenter;
import com.garleza.ui.views.TitleView;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.File;

/**
 * 文档浏览：参数 title、path（网络地址或本地路径）、fileName（下载后的文件名，可空）。
 * 网络文件先下载到缓存目录；PDF 在本页显示，其他格式交给系统中的应用打开。
 */
@Router("share_doc_act_disply")
public class FileDisplayActivity extends BaseLoadActivity<FileDisplayPresenter> implements FileDisplayContract.View {
    private PDFView mPdfView;
    private DocILoadingHelper mLoadingHelper;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.doc_activity_file_display;
    }

    @Override
    protected FileDisplayPresenter createPresenter() {
        return new FileDisplayPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("fileName");
        String title = intent.getStringExtra("title");
        ((TitleView) findViewById(R.id.titleView)).setMiddleText(title != null ? title : fileName);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
        // Set before getFilePathAndShowFile so the name is already in place when that call starts
        // its work.
        mPresenter.setFileName(fileName);
        mPresenter.getFilePathAndShowFile(intent.getStringExtra("path"));
    }

    @Override
    public void displayFile(File file) {
        // Only the extension decides. For example, report.PDF matches because the comparison
        // ignores case, while a name without an extension gives "" and goes to the external app.
        if ("pdf".equalsIgnoreCase(DocUtil.getFileType(file.getName()))) {
            mPdfView.fromUri(Uri.fromFile(file)).load();
        } else {
            com.garleza.base.pdf.DocUtil.openFile(this, file.getAbsolutePath());
            // Closes this screen once the file is handed to another app, since nothing is shown
            // here in that case.
            finish();
        }
    }

    @Override
    public void downloadComplete() {
        // Reports RESULT_OK without data, so the caller learns only that a download finished; the
        // screen stays open.
        setResult(RESULT_OK);
    }

    @Override
    public void setDownLoadProgress(int progress) {
        // Progress that arrives before showLoading() has created the helper is dropped.
        if (mLoadingHelper != null) {
            mLoadingHelper.setProgress(progress);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingHelper == null) {
            // Created lazily over the content view and reused for later loads.
            mLoadingHelper = new DocLoadingHelper(getContentView());
        }
        mLoadingHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mLoadingHelper != null) {
            mLoadingHelper.hideLoading();
        }
    }
}
