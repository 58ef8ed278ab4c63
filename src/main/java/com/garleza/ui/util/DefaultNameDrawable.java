/*
 * Draws a fixed 120 by 120 pixel placeholder avatar: a light-blue filled circle or rounded
 * rectangle with up to two characters of a name centred on it in white. The constructor picks the
 * text once, and draw() then paints the shape with a fresh paint and the text with mPaint. Only
 * mPaint takes the alpha, colour filter and text size, so those settings affect the text but not
 * the shape. Without a setTextSize call, the text uses the Paint default size.
 */
package com.garleza.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.ImageView;

public class DefaultNameDrawable extends Drawable {

    private static final String TAG = "DefaultNameDrawable";
    /**
     * Text paint shared by drawText, setTextSize, setAlpha and setColorFilter.
     */
    Paint        mPaint;
    Context      context;
    ImageView    imageView;
    /**
     * Corner radius in pixels for the non-round shape; the default 0 gives square corners.
     */
    int          radius = 0;
    boolean      isRound = false;
    String        drawText;

    public DefaultNameDrawable(String name,boolean isRound, ImageView imageView){
        this.imageView = imageView;
        this.isRound = isRound;
        context = imageView.getContext();
        mPaint = new Paint();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        // Text rule: a null name gives empty text. A trimmed name of two or fewer characters is
        // kept whole. A name of only Latin letters and spaces keeps its first two characters, so
        // "John Smith" gives "Jo". Any other name keeps its last two characters, so "abc1" gives
        // "c1".
        if(name == null){
            drawText = "";
        }else{
            name = name.trim();
            if (name.length() <=2){
                drawText = name;
            }else if(name.matches("[a-zA-Z\\s]+")){//判断是否是英文字符
                drawText = name.substring(0, 2);
            }else{
                drawText = name.substring(name.length() -2);
            }
        }

    }

    public void setRadius(int radius){
         this.radius = radius;
    }

    public void setTextSize(int textSize){
        // Treats the argument as sp and converts it to pixels with the device display metrics
        // before setting it on the text paint.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int roundColor = Color.parseColor("#77a9fa");

        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.FILL);

        if(isRound){
            drawCircle(canvas, paint);
        }else{
            drawRect(canvas, paint);
        }
        drawText(canvas);
    }



    private void drawRect(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    /**
     * Uses half the height as the radius, so the circle is 120 across and touches all four edges.
     */
    private void drawCircle(Canvas canvas, Paint paint) {
        canvas.drawCircle(getIntrinsicWidth() / 2, getIntrinsicHeight() / 2,
                getIntrinsicHeight() / 2, paint);
    }

    private void drawText(Canvas canvas) {
        Rect targetRect = new Rect();
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // targetRect is empty, so centerY() is 0 and newY becomes minus half of (top + bottom).
        // For top -30 and bottom 8 that is 15 - 4 = 11, and the baseline becomes 11 + 60 = 71,
        // centring the glyphs vertically.
        int newY = (int) (targetRect.centerY() - fontMetrics.top/2 - fontMetrics.bottom / 2);
        int baseline = newY + (getIntrinsicHeight() / 2);
        int centerX = getIntrinsicWidth() / 2;
        canvas.drawText(drawText, centerX, baseline, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return 120;
    }

    @Override
    public int getIntrinsicHeight() {
        return 120;
    }


    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside a circle or rounded shape stay
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
