/*
 * Glide transformation that center-crops an image to the requested size and then rounds its
 * corners with a radius of 4dp converted to pixels. The radius alone feeds the disk cache key,
 * equals and hashCode, so Glide treats instances with the same radius as the same transformation
 * and can reuse cached results.
 */
package com.garleza.ui.views.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.garleza.ui.util.DisplayUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 居中裁剪并切圆角（默认 4dp）
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.garleza.ui.views.glide.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context) {
        mRadius = DisplayUtil.dip2px(4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final visible edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals and hashCode, which also depend only on the radius.
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }
}
