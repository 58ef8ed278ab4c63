/*
 * Shows a document named by intent extras. PDF paths go through the presenter, which downloads
 * remote files as needed and calls back displayFile; the PDF is then rendered in the embedded
 * PDFView. Other file types load in a WebView through an external online viewer. The activity is
 * also the presenter's view: it creates the loading overlay lazily and forwards download progress
 * to it.
 */
package com.garleza.base.pdf;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.garleza.base.R;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.pdf.test.PDFView;
import com.garleza.base.pdf.test.listener.OnLoadCompleteListener;
import com.garleza.base.pdf.test.listener.OnPageChangeListener;
import com.garleza.base.pdf.test.listener.OnPageErrorListener;
import com.garleza.base.pdf.test.scroll.DefaultScrollHandle;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.ui.views.TitleView;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class PdfPreviewActivity extends BaseLoadActivity<FileDisplayPresenter> implements FileDisplayContract.View {

    public static final String EXTRA_PDF_PATH = "pdf_path";
    public static final String NAME = "name";
    private static final String TAG = "sht";
    /**
     * Last page reported by the viewer, used as the starting page if displayFromUri runs again.
     */
    Integer pageNumber = 0;
    private DocILoadingHelper mDocLoadingHelper;
    private String mFileLocalPath;
    private LinearLayout mll;
    private PDFView pdfView;
    private String pdfPath;
    private WebView pdfWebView;
    private String name;
    private TitleView titleView;

    @Override
    protected void init() {
        final Intent intent = getIntent();
         pdfPath = intent.getStringExtra(EXTRA_PDF_PATH);
         name = intent.getStringExtra(NAME);

        titleView=findViewById(R.id.titleView);
        titleView.setMiddleText(name);
        // The display name doubles as the cache file name; the presenter keeps only its last path
        // segment.
        mPresenter.setFileName(name);
        Log.e(TAG, "开始下载");

        pdfWebView = findViewById(R.id.pdfWebView);
        mll = findViewById(R.id.ll);
        pdfView = findViewById(R.id.pdfView);

        // Changes the process-wide default locale, affecting every later locale-dependent
        // formatting call.
        Locale locale = new Locale("zh", "CN");
        Locale.setDefault(locale);

        WebSettings webSettings = pdfWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSavePassword(false);

        // 可缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        pdfWebView.setWebChromeClient(new WebChromeClient());
        pdfWebView.setWebViewClient(new WebViewClient());


        // The choice rests on the extension of the original path, not the downloaded file;
        // displayFile repeats the same test.
        if (DocUtil.getFileType(pdfPath).equalsIgnoreCase("pdf")) {
            pdfView.setVisibility(View.VISIBLE);
            pdfWebView.setVisibility(View.GONE);
            mPresenter.getFilePathAndShowFile(pdfPath);
        } else {
            try {
                pdfView.setVisibility(View.GONE);
                pdfWebView.setVisibility(View.VISIBLE);
                // The path is URL-encoded so it travels intact as the single src query parameter;
                // UTF-8 support is required of every Java runtime, so the catch is not expected to
                // run.
                pdfWebView.loadUrl("https://view.xdocin.com/view?src=" + URLEncoder.encode(pdfPath, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.base_activity_pdf;
    }

    @Override
    protected FileDisplayPresenter createPresenter() {
        return new FileDisplayPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void displayFile(File filePath) {
        Log.e(TAG, "文件的路径" + filePath);
        if (filePath != null) {
            //打开缓存目录管理
            final String bsReaderTemp = CacheUtil.getSaveDirPath();
            File bsReaderTempFile = new File(bsReaderTemp);
            if (!bsReaderTempFile.exists()) {
                LogUtil.d("准备创建缓存目录！！");
                final boolean mkdir = bsReaderTempFile.mkdir();
                if (!mkdir) {
                    LogUtil.e("创建缓存目录失败！！！！！");
                }
            }
            mFileLocalPath = filePath.getAbsolutePath();
            // PDFs render in-app from a file Uri; any other type is passed to DocUtil.openFile
            // with its absolute path.
            if (DocUtil.getFileType(pdfPath).equalsIgnoreCase("pdf")) {
                Uri uri = Uri.fromFile(filePath);
                displayFromUri(uri);
            } else {
                DocUtil.openFile(PdfPreviewActivity.this, mFileLocalPath);
            }
        } else {
            LogUtil.e("文件路径无效！");
        }
    }

    @Override
    public void downloadComplete() {
        // Sets RESULT_OK once a download finishes, which a caller using startActivityForResult
        // receives.
        setResult(RESULT_OK);
    }

    @Override
    public void setDownLoadProgress(int progress) {
        // Progress sent before the first showLoading is dropped, since the overlay is created
        // there.
        if (mDocLoadingHelper != null) {
            mDocLoadingHelper.setProgress(progress);
        }
    }

    @Override
    public void showLoading() {
        if (mDocLoadingHelper == null) {
            // Created on first use and attached to the content view at that moment.
            mDocLoadingHelper = new DocLoadingHelper(getContentView());
        }
        mDocLoadingHelper.showLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop closes the activity whenever it stops being visible, so coming back
        // means starting a fresh load.
        finish();
    }

    @Override
    public void hideLoading() {
        if (mDocLoadingHelper != null) {
            mDocLoadingHelper.hideLoading();
        }
    }

    private void displayFromUri(Uri uri) {

        // Page changes update pageNumber, load completion logs the metadata and the outline, and
        // page errors are only logged.
        pdfView.fromUri(uri)
                .defaultPage(pageNumber)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        PdfDocument.Meta meta = pdfView.getDocumentMeta();
                        Log.e(TAG, "title = " + meta.getTitle());
                        Log.e(TAG, "author = " + meta.getAuthor());
                        Log.e(TAG, "subject = " + meta.getSubject());
                        Log.e(TAG, "keywords = " + meta.getKeywords());
                        Log.e(TAG, "creator = " + meta.getCreator());
                        Log.e(TAG, "producer = " + meta.getProducer());
                        Log.e(TAG, "creationDate = " + meta.getCreationDate());
                        Log.e(TAG, "modDate = " + meta.getModDate());

                        printBookmarksTree(pdfView.getTableOfContents(), "-");

                    }
                })
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.e(TAG, "Cannot load page " + page);
                    }
                })
                .load();
    }

    /**
     * Walks the outline depth-first, logging each bookmark before its children.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            // Each nesting level adds one dash, e.g. a top-level bookmark logs "- Intro, p 0" and
            // its child "-- Scope, p 1".
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

}
