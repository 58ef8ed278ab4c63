/*
 * Draws its text at a place computed from the whole canvas instead of where the span falls in the
 * line: against the right edge at one of three heights, or at mLeftPadding for any other alignment
 * value. getSize returns 0, so the span takes no width.
 */
package com.garleza.ui.views.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * TextView中显示带对齐的text
 */

public class CustomAlignmentSpan extends ReplacementSpan {
    /**
     * 右上角
     */
    public static final int RIGHT_TOP = 1;//右上角
    /**
     * 右边垂直居中
     */
    public static final int RIGHT_CENTER = 2;//右边 垂直居中
    /**
     * 右下角
     */
    public static final int RIGHT_BOTTOM = 3;//右下角
    private int mLeftPadding;//距离左边的padding
    private int mRightPadding;
    private int mColor;
    /**
     * 0 when the two-argument constructor is used, which selects the default branch in draw.
     */
    private int mAlignmentPosition;

    public CustomAlignmentSpan(int paddingStart, int color) {
        this.mLeftPadding = paddingStart;
        this.mColor = color;
    }

    /**
     * @param alignmentPosition 对齐方式 暂定 右上角 右边 右下角
     */
    public CustomAlignmentSpan(int alignmentPosition, int color, int paddingStart) {
        this.mAlignmentPosition = alignmentPosition;
        this.mColor = color;
        this.mLeftPadding = paddingStart;
    }

    public CustomAlignmentSpan(int alignmentPosition, int color, int paddingStart, int paddingRight) {
        this.mAlignmentPosition = alignmentPosition;
        this.mColor = color;
        this.mLeftPadding = paddingStart;
        this.mRightPadding = paddingRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height comes from the rest of the text.
        return 0;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        float positionX, positionY;
        switch (mAlignmentPosition) {
            case RIGHT_TOP:
                positionX = getX(canvas, text, start, end, paint);
                // The baseline sits one text size below the canvas top, whatever the line's own
                // top.
                positionY = paint.getTextSize();//从 基线开始算
                break;
            case RIGHT_CENTER:
                positionX = getX(canvas, text, start, end, paint);
                positionY = getY(top, paint);
                break;
            case RIGHT_BOTTOM:
                positionX = getX(canvas, text, start, end, paint);
                // The baseline is raised from the canvas bottom by the font's bottom metric, so
                // descenders stay inside.
                positionY = canvas.getHeight() - paint.getFontMetricsInt().bottom;
                break;
            default:
                positionX = mLeftPadding;
                positionY = getY(top, paint);
                break;
        }
        if (mColor != 0) paint.setColor(mColor);
        canvas.drawText(text, start, end, positionX, positionY, paint);
    }

    private float getX(Canvas canvas, CharSequence text, int start, int end, Paint paint) {
        // Both paddings are subtracted: canvas width 300, text width 40 and paddings 10 and 0 give
        // x = 250.
        float x = canvas.getWidth() - paint.measureText(text, start, end)
                - mLeftPadding - mRightPadding;
        return x;
    }

    private float getY(int top, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font top is negative, so this is the line top plus the font height less the descent.
        // Example: metrics top −10, bottom 3, descent 2 and line top 20 give 20 + 3 + 10 − 2 = 31.
        float y = (fontMetrics.bottom - fontMetrics.top - fontMetrics.descent + top);
        return y;
    }
}
