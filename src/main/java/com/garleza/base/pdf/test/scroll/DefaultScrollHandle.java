/*
 * Shows the current page number in a rounded label pinned to the right edge of a PDFView, moves it
 * up and down with the scroll fraction, and turns drags on it back into a scroll position.
 * setupLayout must run before setScroll, destroyLayout or any touch, because those read mPdfView.
 * setScroll shows the label and cancels any pending hide. hideDelayed schedules run() to hide it a
 * second later, and each new call replaces the earlier pending hide because the runnable is this
 * object itself.
 */
package com.garleza.base.pdf.test.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleza.base.pdf.test.PDFView;

/**
 * 靠右显示的页码把手：随文档滚动上下移动，停止滚动 1 秒后隐藏，拖动它可滚动文档
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle, Runnable {

    private PDFView mPdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        // 8dp in pixels, used for the horizontal padding, half of it for the vertical padding, and
        // as the corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding);
        setBackground(background);
        // Starts hidden until the first setScroll or show.
        setVisibility(INVISIBLE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pdfView.addView(this, lp);
        mPdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        removeCallbacks(this);
        mPdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        // Maps a 0..1 fraction onto the free travel. With a 1000px view and a 60px handle, 0.5
        // puts the top at 0.5 * 940 = 470px.
        setY(position * (mPdfView.getHeight() - getHeight()));
        show();
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        removeCallbacks(this);
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        removeCallbacks(this);
        postDelayed(this, 1000);
    }

    @Override
    public void run() {
        hide();
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    @Override
    public void setPageNum(int pageNum, int nbPages) {
        setText(pageNum + "/" + nbPages);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 把手中心对应的位置
        float range = mPdfView.getHeight() - getHeight();
        if (range > 0) {
            // getY() plus the touch Y inside the handle gives the finger position in the view, and
            // subtracting half the height centres the handle under it. Example: range 940, handle
            // at 470, touch at 30 in a 60px handle gives (470 + 30 - 30) / 940 = 0.5. The range
            // check skips the division when the handle is as tall as the view.
            mPdfView.setPositionOffset((getY() + event.getY() - getHeight() / 2f) / range);
        }
        // Consumes every event so the whole drag stays with the handle.
        return true;
    }
}
