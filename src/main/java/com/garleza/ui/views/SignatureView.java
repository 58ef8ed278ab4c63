/*
 * Records finger strokes into one Path and draws it with a round-capped stroke, so strokes from
 * separate touches stay together until clear() resets them. onTouchEvent builds the path and
 * onDraw paints it. save() paints the same path with the same paint into an offscreen bitmap and
 * writes it as PNG. mTouched reports whether any drawing movement happened since construction or
 * the last clear().
 */
package com.garleza.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garleza.ui.util.DisplayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的轨迹画成笔画，可清空，可保存为 png
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mLastX;
    private float mLastY;
    /**
     * Set only by a move event, so a tap with no movement leaves it false.
     */
    private boolean mTouched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(3));
        mPaint.setColor(Color.BLACK);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 是否已经签过名
     */
    public boolean getTouched() {
        return mTouched;
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture while a stroke is being
                // drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each down starts a new subpath, and earlier strokes stay in mPath.
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous sample to the midpoint between it and this one,
                // which smooths corners: last (0,0) and now (10,4) give control point (0,0) and
                // end point (5,2).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Move segments end at midpoints, so this finishes the stroke at the real lift-off
                // point.
                mPath.lineTo(x, y);
                break;
        }
        // Stored after every event because the next move uses it as the curve's control point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 把签名保存为 png 文件
     *
     * @param path 文件路径，已存在则覆盖
     */
    public void save(String path) {
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out still gets
        // a 1x1 bitmap. Only the path is drawn into it, so the PNG holds just the strokes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(mPath, mPaint);
        File file = new File(path);
        // Creates missing parent directories. A bare file name has no parent and skips this step.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures are only logged, and the caller is not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // Done in finally so the bitmap is released whether or not the write succeeded.
            bitmap.recycle();
        }
    }
}
