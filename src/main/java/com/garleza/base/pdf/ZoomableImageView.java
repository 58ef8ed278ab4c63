/*
 * Shows one bitmap on a white background that the user can pan with one finger and pinch to zoom.
 * State lives in a few numbers: scale, translateX and translateY (the scaled image's top-left
 * corner in view pixels), and initialScale, the fit-to-view scale. setImageBitmap and
 * onSizeChanged reset scale to the fit value and centre the image. Every touch goes to both
 * gesture detectors, whose callbacks change scale or translation, call fixTranslation to keep the
 * image in bounds, and request a redraw. onDraw turns the current numbers into a matrix on each
 * frame.
 */
package com.garleza.base.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomableImageView extends View {
    private Bitmap bitmap;
    private Matrix matrix;
    private Paint paint;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    // 缩放和位移相关变量
    private float initialScale = 1.0f;
    /**
     * Current zoom factor, applied before translation in onDraw; the translation bounds in
     * fixTranslation are computed from it.
     */
    private float scale = 1.0f;
    private float minScale = 0.5f;
    private float maxScale = 5.0f;

    private float translateX = 0;
    private float translateY = 0;

    private float lastX = 0;
    private float lastY = 0;

    /**
     * View and bitmap sizes are kept as floats so the fit and centring divisions are
     * floating-point; they stay 0 until onSizeChanged and setImageBitmap fill them.
     */
    private float viewWidth = 0;
    private float viewHeight = 0;
    private float bitmapWidth = 0;
    private float bitmapHeight = 0;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 手势检测器
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the current one, so subtracting it
                // moves the image with the finger: dragging 30 px right gives distanceX -30, and
                // translateX grows by 30.
                translateX -= distanceX;
                translateY -= distanceY;
                fixTranslation();
                invalidate();
                return true;
            }
        });

        // 缩放检测器
        scaleGestureDetector = new ScaleGestureDetector(
                context,
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The factor compounds per event; the clamp keeps scale in [the smaller of
                        // minScale and the fit scale, maxScale], e.g. 4 * 1.5 = 6 becomes 5.
                        scale *= detector.getScaleFactor();
                        scale = Math.max(Math.min(minScale, initialScale), Math.min(scale, maxScale));

                        fixTranslation();
                        invalidate();
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        // 无需处理
                    }
                }
        );
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap is stored, but the sizes, scale and translation keep their old values and
        // no redraw is requested here.
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            // 计算初始缩放以适应视图
            float scaleX = viewWidth / bitmapWidth;
            // The smaller ratio wins so the whole bitmap fits. For example, a 2160x1000 bitmap in
            // a 1080x1920 view gives 0.5 and 1.92, so 0.5, then translateX 0 and translateY (1920
            // - 500) / 2 = 710. Before the first layout both view sizes are 0, so scale is 0 until
            // onSizeChanged recomputes it.
            float scaleY = viewHeight / bitmapHeight;
            initialScale = Math.min(scaleX, scaleY);
            scale = initialScale;

            // 居中显示
            translateX = (viewWidth - bitmapWidth * scale) / 2;
            translateY = (viewHeight - bitmapHeight * scale) / 2;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);
        if (bitmap != null) {
            // The matrix is rebuilt on every frame; without reset, the operations would compound
            // across draws. Scaling about the origin first and then translating makes translateX/Y
            // the screen position of the image's top-left corner.
            matrix.reset();
            // 应用缩放
            matrix.postScale(scale, scale);
            // 应用平移
            matrix.postTranslate(translateX, translateY);
            // 绘制图像
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 先处理缩放
        scaleGestureDetector.onTouchEvent(event);
        // 再处理拖动
        gestureDetector.onTouchEvent(event);

        // 处理移动时的边界检查
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;

            // The pan itself is applied in onScroll. This branch only tracks the last pointer
            // position, re-clamps after a one-finger move and redraws on every move.
            case MotionEvent.ACTION_MOVE:
                // 如果是单指拖动
                if (event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;

                    lastX = event.getX();
                    lastY = event.getY();

                    fixTranslation();
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps the view receiving the rest of each gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        if (bitmap != null) {
            // Only the width is fitted here: a 2160-px-wide bitmap in a 1080-px view gets 0.5
            // whatever the heights, and the image is then centred on both axes.
            initialScale = viewWidth / bitmapWidth;
            scale = initialScale;
            translateX = (viewWidth - bitmapWidth * scale) / 2;
            translateY = (viewHeight - bitmapHeight * scale) / 2;
            invalidate();
        }
    }

    // 修复平移，防止图像完全移出视图
    private void fixTranslation() {
        // translateX/Y is the image's top-left: 1000 px at scale 2 is 2000 in a 1080 view, so
        // translateX stays in [-920, 0]. An image smaller than the view is centred on that axis.
        float scaledWidth = bitmapWidth * scale;
        float scaledHeight = bitmapHeight * scale;

        // 计算平移边界
        float maxTranslateX = Math.max(0, (viewWidth - scaledWidth) / 2);
        float maxTranslateY = Math.max(0, (viewHeight - scaledHeight) / 2);
        float minTranslateX = Math.min(viewWidth - scaledWidth, (viewWidth - scaledWidth) / 2);
        float minTranslateY = Math.min(viewHeight - scaledHeight, (viewHeight - scaledHeight) / 2);

        // 限制平移范围
        translateX = Math.min(translateX, maxTranslateX);
        translateX = Math.max(translateX, minTranslateX);

        translateY = Math.min(translateY, maxTranslateY);
        translateY = Math.max(translateY, minTranslateY);
    }
}
