/*
 * Displays a PDF as a vertical strip of pages, each scaled to the view width. fromUri or fromFile
 * builds a Configurator, whose load reads the whole document into memory and opens it with
 * PdfiumCore. Pages are laid out once the view has a width, and again on every size change. Touch
 * gestures and the OverScroller all end in moveTo, which clamps the offset, picks the current
 * page, and notifies the listeners and the scroll handle. onDraw renders visible pages into cached
 * bitmaps and recycles those scrolled out, and recycle closes the document and resets layout
 * state.
 */
package com.garleza.base.pdf.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.garleza.base.pdf.test.listener.OnLoadCompleteListener;
import com.garleza.base.pdf.test.listener.OnPageChangeListener;
import com.garleza.base.pdf.test.listener.OnPageErrorListener;
import com.garleza.base.pdf.test.scroll.ScrollHandle;
import com.garleza.base.pdf.test.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF 阅读控件：各页按控件宽度缩放，自上而下排列（页间距 spacing），上下拖动或快速滑动浏览，
 * 只绘制可见的页面（页面由 PdfiumCore 读取和绘制）。用 fromUri/fromFile 配置后 load。
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private final PdfiumCore mPdfiumCore;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * 已绘制的可见页面，移出可见区域时回收
     */
    private final SparseArray<Bitmap> mPages = new SparseArray<>();

    private Configurator mConfig;
    private PdfDocument mDocument;
    /**
     * 各页在文档中的顶部位置和高度（像素），控件有尺寸后计算
     */
    private float[] mPageTops;
    private float[] mPageHeights;
    private float mDocLength;
    /**
     * 可见区域顶部在文档中的位置
     */
    private float mOffset;
    /**
     * -1 means no page has been reported yet. The first moveTo therefore always fires
     * onPageChanged, and layoutPages falls back to the default page.
     */
    private int mCurrentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        mPdfiumCore = new PdfiumCore(context);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling. Returning true keeps the detector receiving
                // the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves further down the
                // document.
                moveTo(mOffset + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because flinging the finger up gives a negative velocityY
                // but should raise the offset. The y value stays within 0..getMaxOffset, and
                // computeScroll drives the animation.
                mScroller.fling(0, (int) mOffset, 0, (int) -velocityY, 0, 0, 0, (int) getMaxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public Configurator fromUri(final Uri uri) {
        return new Configurator(new DocumentSource() {
            @Override
            public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
                // The whole stream is copied into memory because newDocument takes a byte array;
                // the input is closed even if reading fails.
                InputStream in = context.getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                return core.newDocument(out.toByteArray(), password);
            }
        });
    }

    public Configurator fromFile(File file) {
        return fromUri(Uri.fromFile(file));
    }

    private void load(Configurator config) {
        // Releases any previous document and bitmaps before the configuration is replaced.
        recycle();
        mConfig = config;
        try {
            mDocument = config.mSource.createDocument(getContext(), mPdfiumCore, null);
        } catch (IOException e) {
            Log.e(TAG, "load pdf error", e);
            // On a read failure the view stays empty and no listener is called.
            return;
        }
        if (config.mScrollHandle != null) {
            config.mScrollHandle.setupLayout(this);
        }
        if (config.mOnLoad != null) {
            // Reported before layout, so the page count is known even if the view has no size yet.
            config.mOnLoad.loadComplete(getPageCount());
        }
        layoutPages();
    }

    /**
     * 按控件宽度排列各页，停在当前页（首次为默认页）；控件还没有尺寸时由 onSizeChanged 再调用
     */
    private void layoutPages() {
        // Layout needs both a document and a width. Whichever arrives last, through load or
        // onSizeChanged, triggers it.
        if (mDocument == null || getWidth() == 0) {
            return;
        }
        int count = getPageCount();
        float spacing = mConfig.mSpacing * getResources().getDisplayMetrics().density;
        mPageTops = new float[count];
        mPageHeights = new float[count];
        float top = 0;
        for (int i = 0; i < count; i++) {
            mPageTops[i] = top;
            // Height keeps the page's aspect ratio; for example, a width of 1080 and a 612×792 pt
            // page give about 1397.6 px.
            mPageHeights[i] = getWidth() * (float) mPdfiumCore.getPageHeightPoint(mDocument, i) / mPdfiumCore.getPageWidthPoint(mDocument, i);
            top += mPageHeights[i] + spacing;
        }
        // Spacing sits only between pages, so the trailing gap is removed. For example, two such
        // pages with 8 dp at density 3 give tops 0 and 1421.6 and a length of 2819.2.
        mDocLength = top - spacing;
        // Cached bitmaps were drawn at the old width, so they are dropped.
        clearPages();
        jumpTo(mCurrentPage < 0 ? mConfig.mDefaultPage : mCurrentPage);
    }

    private void jumpTo(int page) {
        if (mPageTops != null) {
            // Clamps the page into range, so an out-of-range default page lands on the first or
            // last page.
            moveTo(mPageTops[Math.max(0, Math.min(page, getPageCount() - 1))]);
        }
    }

    private float getMaxOffset() {
        // Zero when the document is shorter than the view, which pins it at the top.
        return Math.max(0, mDocLength - getHeight());
    }

    /**
     * 滚动到该位置；可见区域顶部所在的页（滚到底时为最后一页）为当前页
     */
    private void moveTo(float offset) {
        if (mPageTops == null) {
            return;
        }
        mOffset = Math.max(0, Math.min(offset, getMaxOffset()));
        int page = 0;
        // At the bottom, the last page counts as current even if its top is still below the view's
        // top. For example, with a view height of 1920 the pages above give a max of 899.2, short
        // of the second top at 1421.6.
        if (mOffset >= getMaxOffset()) {
            page = getPageCount() - 1;
        } else {
            // The 0.5 px tolerance lets an offset that is a hair short of a page top, such as one
            // from the scroller's integer y, count as being on that page.
            while (page < getPageCount() - 1 && mPageTops[page + 1] <= mOffset + 0.5f) {
                page++;
            }
        }
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mConfig.mOnPageChange != null) {
                mConfig.mOnPageChange.onPageChanged(page, getPageCount());
            }
        }
        if (mConfig.mScrollHandle != null) {
            // The handle is updated on every move, not only when the page changes.
            mConfig.mScrollHandle.setScroll(getPositionOffset());
            mConfig.mScrollHandle.setPageNum(page + 1, getPageCount());
            mConfig.mScrollHandle.hideDelayed();
        }
        invalidate();
    }

    /**
     * 滚动位置，0（顶部）到 1（底部）
     */
    public float getPositionOffset() {
        float max = getMaxOffset();
        // A document that fits the view reports 0 instead of dividing by zero; for example, an
        // offset of 449.6 out of 899.2 gives 0.5.
        return max == 0 ? 0 : mOffset / max;
    }

    public void setPositionOffset(float progress) {
        moveTo(progress * getMaxOffset());
    }

    private int getPageCount() {
        return mDocument == null ? 0 : mPdfiumCore.getPageCount(mDocument);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return mDocument == null ? null : mPdfiumCore.getDocumentMeta(mDocument);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return mDocument == null ? new ArrayList<PdfDocument.Bookmark>() : mPdfiumCore.getTableOfContents(mDocument);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the base handler only when the detector does not consume the event.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame of a fling moves to the scroller's new y and asks for another frame until the
        // fling finishes.
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageTops == null) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        for (int i = 0; i < mPageTops.length; i++) {
            float top = mPageTops[i] - mOffset;
            Bitmap bitmap = mPages.get(i);
            // Pages that are fully above or below the view lose their bitmap. Visible pages reuse
            // the cached bitmap or are rendered now.
            if (top >= getHeight() || top + mPageHeights[i] <= 0) {
                if (bitmap != null) {
                    bitmap.recycle();
                    mPages.remove(i);
                }
            } else if (bitmap != null || (bitmap = renderPage(i)) != null) {
                canvas.drawBitmap(bitmap, 0, top, mPaint);
            }
        }
    }

    private Bitmap renderPage(int page) {
        try {
            // Height is at least 1 because createBitmap rejects zero sizes; the bitmap spans the
            // view width.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), Math.max(1, (int) mPageHeights[page]), Bitmap.Config.ARGB_8888);
            mPdfiumCore.renderPageBitmap(mDocument, bitmap, page, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mConfig.mAnnotationRendering);
            mPages.put(page, bitmap);
            return bitmap;
        } catch (Exception e) {
            if (mConfig.mOnPageError != null) {
                mConfig.mOnPageError.onPageError(page, e);
            }
            // A failed page is not cached, so the next draw tries again and may report the error
            // again.
            return null;
        }
    }

    private void clearPages() {
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).recycle();
        }
        mPages.clear();
    }

    /**
     * 关闭文档，释放页面
     */
    private void recycle() {
        clearPages();
        if (mDocument != null) {
            mPdfiumCore.closeDocument(mDocument);
            mDocument = null;
        }
        if (mConfig != null && mConfig.mScrollHandle != null) {
            mConfig.mScrollHandle.destroyLayout();
        }
        mPageTops = null;
        mOffset = 0;
        // Resetting mCurrentPage makes the next load start from its default page.
        mCurrentPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the document when the view leaves the window.
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * 打开文档的配置
     */
    public class Configurator {
        /**
         * Inner rather than static, so load can reach the view that created it. The constructor is
         * private, so only fromUri makes one.
         */
        private final DocumentSource mSource;
        private int mDefaultPage;
        private OnPageChangeListener mOnPageChange;
        private boolean mAnnotationRendering;
        private OnLoadCompleteListener mOnLoad;
        private ScrollHandle mScrollHandle;
        /**
         * Page gap in dp, 0 unless spacing is called; layoutPages converts it to pixels.
         */
        private int mSpacing;
        private OnPageErrorListener mOnPageError;

        private Configurator(DocumentSource source) {
            mSource = source;
        }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChange = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            mAnnotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            mScrollHandle = scrollHandle;
            return this;
        }

        /**
         * @param spacingDp 页间距（dp）
         */
        public Configurator spacing(int spacingDp) {
            mSpacing = spacingDp;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            mOnPageError = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
