/*
 * Glide transformation that redraws a bitmap at its own size, clipped to a rounded rectangle inset
 * by a margin, so the margin and corners stay uncovered. Radius and margin together form the cache
 * key, equals and hashCode, so instances with equal values are interchangeable for caching.
 */
package com.garleza.ui.views.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，四周可留出 margin
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.garleza.ui.views.glide.RoundedCornersTransformation";

    private final int mRadius;
    private final int mMargin;

    /**
     * @param radius 圆角半径（px）
     * @param margin 四周留白（px）
     */
    public RoundedCornersTransformation(int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size and is taken from the pool to reuse memory.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the output as having alpha, so the areas outside the rounded rect can be
        // transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader with no matrix maps source pixels to the same coordinates, so the image
        // is shown unscaled inside the rect.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200x100 source with margin 10 and radius 8, the image shows in (10,10)-(190,90)
        // with 8px corners.
        canvas.drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin), mRadius, mRadius, paint);
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The separator keeps radius 1 with margin 11 ("1_11") distinct from radius 11 with margin
        // 1 ("11_1").
        messageDigest.update((ID + mRadius + "_" + mMargin).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).mRadius == mRadius
                && ((RoundedCornersTransformation) o).mMargin == mMargin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 1000 + mMargin * 10;
    }
}
