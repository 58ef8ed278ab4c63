/*
 * Draws a circular progress ring with a centered label. setProgress clamps the value to 0..100 and
 * redraws. onDraw paints a full background ring, then a clockwise progress arc from the top, then
 * the text. The text defaults to the percentage, and an optional UIProgressBarTextGenerator can
 * replace it.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;

/**
 * 圆环进度条，中间显示文字（默认为百分比，可由 UIProgressBarTextGenerator 生成）
 */
public class UIProgressBar extends View {

    private static final int MAX_VALUE = 100;
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    /**
     * Always within 0..MAX_VALUE because setProgress clamps it.
     */
    private int mProgress;
    private UIProgressBarTextGenerator mTextGenerator;

    public UIProgressBar(Context context) {
        this(context, null);
    }

    public UIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = DisplayUtil.dip2px(3);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(ViewUtil.getColor(R.color.ui_line));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ViewUtil.getColor(R.color.ui_blue));
        mTextPaint.setColor(ViewUtil.getColor(R.color.ui_blue));
        mTextPaint.setTextSize(DisplayUtil.sp2px(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * @param progress 0 到 100
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX_VALUE, progress));
        invalidate();
    }

    public void setUIProgressBarTextGenerator(UIProgressBarTextGenerator textGenerator) {
        mTextGenerator = textGenerator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the arc by half the stroke width so the ring stays inside the padding. The rect
        // follows the view's bounds, so a non-square view draws an oval.
        float half = mBackPaint.getStrokeWidth() / 2;
        mArcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mArcRect, 0, 360, false, mBackPaint);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise: progress 25 gives a 90
        // degree arc ending at 3 o'clock.
        canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX_VALUE, false, mProgressPaint);
        String text = mTextGenerator != null ? mTextGenerator.generateText(this, mProgress, MAX_VALUE)
                : mProgress + "%";
        // A generator may return null to show no text.
        if (text != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centers the glyphs vertically on
            // the ring's center.
            canvas.drawText(text, mArcRect.centerX(), mArcRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    public interface UIProgressBarTextGenerator {
        String generateText(UIProgressBar progressBar, int value, int maxValue);
    }
}
