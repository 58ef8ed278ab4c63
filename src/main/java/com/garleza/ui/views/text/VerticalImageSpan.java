/*
 * ImageSpan that centers its drawable on the middle of the text and enlarges the line's font
 * metrics when the drawable is taller than the text.
 */
package com.garleza.ui.views.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片 Span
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            // 图片比文字高时撑开行高，上下各分一半
            int center = pfm.ascent + textHeight / 2;
            fm.ascent = fm.top = Math.min(pfm.ascent, center - height / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + height - height / 2);
        }
        // The advance width is the drawable's right bound.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline 100, ascent -30, descent 10 gives text center 90; a 60-tall drawable
        // is drawn from 60.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
