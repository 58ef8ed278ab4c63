/*
 * Static helpers that load images into ImageViews through Glide and forward cache and lifecycle
 * calls to it. Most display methods build a RequestOptions with a placeholder and an error
 * drawable, plus a crop, rounded corners or a circle, then call
 * Glide.with(context).load(model).apply(options).into(view). getRequestOptions is the shared way
 * to use one drawable as both the placeholder and the error image. The avatar-or-name variants
 * draw a DefaultNameDrawable from the person's name. It is shown directly when the URL is empty,
 * and serves as the placeholder otherwise.
 */
package com.garleza.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garleza.ui.R;
import com.garleza.ui.UIApp;
import com.garleza.ui.views.glide.RoundedCornersTransformation;

public class ImageLoadUtil {
    /**
     * Radius in dp, converted to pixels by DisplayUtil.dip2px at each call; used by the
     * fixed-radius displayRoundImage overloads and displayCenterCropRoundImage.
     */
    public static final int ROUND_RADIUS = 4;

    /***
     * 清理内存
     * 必须在主线程运行
     */
    public static void clearMemory() {
        // Uses the app-wide context held in UIApp.sContext, so callers need no Context of their
        // own.
        Glide.get(UIApp.sContext).clearMemory();
    }

    /***
     * 清理磁盘缓存
     * 必须在后台线程
     */
    public static void clearDiskCache() {
        Glide.get(UIApp.sContext).clearDiskCache();
    }

    public static void onLowMemory(Context context) {
        // Forwards the system low-memory callback so Glide can trim its memory caches.
        Glide.get(context).onLowMemory();
    }


    public static void displayImage(Context context, Object url, final ImageView imageView) {
        // Defaults to bg_default_image as both the placeholder and the error image.
        displayImage(context, url, imageView, getRequestOptions(R.mipmap.bg_default_image));
    }

    public static void displayImage(Object url, final ImageView imageView) {
        // A null view is ignored, and the Context comes from the view itself.
        if (imageView != null)
            displayImage(imageView.getContext(), url, imageView, getRequestOptions(R.mipmap.bg_default_image));
    }

    /**
     * 居中裁剪显示图片.
     */
    public static void displayCenterCropImage(Object url, final ImageView imageView) {
        if (imageView != null) {
            // centerCrop is added to a fresh options object from getRequestOptions, so other calls
            // keep their own settings.
            displayImage(imageView.getContext(), url, imageView, getRequestOptions(R.mipmap.bg_default_image).centerCrop());
        }
    }

    public static void displayImage(Context context, Object url, final ImageView imageView, @DrawableRes int bgResId) {
        displayImage(context, url, imageView, getRequestOptions(bgResId));
    }

    /**
     * Central overload that the simpler displayImage variants funnel into. A null url shows the
     * default image directly without starting a Glide request. Null requestOptions leaves Glide's
     * defaults in place.
     */
    public static void displayImage(Context context, Object url, final ImageView imageView, RequestOptions requestOptions) {
        if (imageView != null) {
            if (url == null) {
                imageView.setImageResource(R.mipmap.bg_default_image);
            } else {
                // url is any model Glide accepts, such as a String, Uri, File or resource id.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                if (requestOptions != null) {
                    requestBuilder.apply(requestOptions);
                }
                requestBuilder.into(imageView);
            }
        }
    }

    public static void clear(View view) {
        // Cancels any request still pending for this view and releases its resource; view must not
        // be null.
        Glide.with(view.getContext()).clear(view);
    }

    public static RequestOptions getRequestOptions(@DrawableRes int bgResId) {
        // The same drawable is shown while loading and again if the load fails.
        return RequestOptions.errorOf(bgResId).placeholder(bgResId);
    }

    public static void onDestroy(Context context) {
        // Forwards lifecycle events to the RequestManager for this context: onStop pauses its
        // requests, onStart resumes them, and onDestroy clears them.
        Glide.with(context).onDestroy();
    }

    public static void onStop(Context context) {
        Glide.with(context).onStop();
    }

    public static void onStart(Context context) {
        Glide.with(context).onStart();
    }


    /**
     * 加载圆角图片
     */
    public static void displayRoundImage(Context context, @DrawableRes int idRes, ImageView iv) {
        // Loads a local drawable resource with only rounded corners and no placeholder.
        Glide.with(context)
                .load(idRes)
                .apply(
                        RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(ROUND_RADIUS))))
                .into(iv);
    }


    public static void displayCenterCropRoundImage(Context context, Object model, ImageView iv) {
        // A null context or view returns without loading anything.
        if (context == null || iv == null) {
            return;
        }

        // transform() replaces the center-crop transform set by centerCropTransform. Inside the
        // MultiTransformation, CenterCrop runs first, so corners are rounded on the
        // already-cropped bitmap. In the reverse order the crop would cut the rounded corners off.
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
                .placeholder(R.mipmap.bg_default_image)
                .error(R.mipmap.bg_default_image)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dip2px(ROUND_RADIUS),0)))
                ;
        Glide.with(context)
                .load(model)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 加载圆角图片
     */

    public static void displayRoundImage(Context context, Object model, ImageView iv) {
        if (context == null || iv == null) {
            return;
        }
        // Rounds corners without cropping, so how the image fits depends on the ImageView's scale
        // type.
        Glide.with(context)
                .load(model)
                .apply(
                        RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(ROUND_RADIUS)))
                                .placeholder(R.mipmap.bg_default_image)
                                .error(R.mipmap.bg_default_image))
                .into(iv);
    }


    /**
     * 加载指定圆角半径的图片
     */

    public static void displayRoundImage(Context context, Object model, ImageView iv, int roundRadius) {
        // roundRadius is in dp, like ROUND_RADIUS.
        Glide.with(context)
                .load(model)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.bg_default_image)
                                .error(R.mipmap.bg_default_image)
                                .transform(new RoundedCorners(DisplayUtil.dip2px(roundRadius)))
                )
                .into(iv);
    }


    /**
     * 头像默认图片是方形的 有圆角
     */
    @Deprecated
    public static void displayHeaderRoundImage(Context context, Object url, ImageView iv) {
        // Uses the square avatar placeholder, then center-crops and rounds with a fixed 4 dp.
        Glide.with(context)
                .load(url)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.default_recavatar)
                                .error(R.mipmap.default_recavatar)
                                .centerCrop()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(4)))))
                .into(iv);
    }

    /**
     * 加载指定圆角半径的头像
     */
    @Deprecated
    public static void displayHeaderRoundImage(Context context, Object model, ImageView iv, int roundRadius) {
        // Same as the three-argument version, but with a caller-supplied dp radius.
        Glide.with(context)
                .load(model)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.default_recavatar)
                                .error(R.mipmap.default_recavatar)
                                .centerCrop()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(roundRadius))))
                )
                .into(iv);
    }

    @Deprecated
    public static void displayHeaderRightImage(Context context, Object url, ImageView iv) {
        // Center-crops only, with no rounding.
        Glide.with(context)
                .load(url)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.default_right_recavatar)
                                .error(R.mipmap.default_right_recavatar)
                                .centerCrop()
                )
                .into(iv);
    }

    @Deprecated
    public static void displayHeaderCircleImage(Context context, Object url, ImageView iv) {
        // dontAnimate drops the crossfade, and circleCrop, applied last, decides the final round
        // shape.
        Glide.with(context)
                .load(url)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.default_circleavatar)
                                .error(R.mipmap.default_circleavatar)
                                .dontAnimate()
                                .centerCrop()
                                .circleCrop()
                )
                .into(iv);
    }

    /**
     * 显示圆角头像，若url为空则显示名字占位图
     */
    public static void displayHeaderRoundOrNameImage(Context context, String url, String name, @NonNull ImageView iv) {
        // The scale type is set first so the name drawable and the loaded photo are both laid out
        // center-cropped.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The false flag here contrasts with true in the circle variant below; the view is passed
        // to the drawable.
        DefaultNameDrawable defaultNameDrawable = new DefaultNameDrawable(name, false, iv);

        defaultNameDrawable.setTextSize(14);
        // Converts 3 dp to pixels, for example 6 px at density 2.0. The same value rounds the name
        // drawable and the loaded image so their corners match.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, iv.getContext().getResources().getDisplayMetrics());
        defaultNameDrawable.setRadius(radius);
        if (TextUtils.isEmpty(url)) {
            // Clearing first cancels a pending load that could otherwise land later and replace
            // the name drawable, such as in a reused list row.
            Glide.with(context.getApplicationContext()).clear(iv);
            iv.setImageDrawable(defaultNameDrawable);
        } else {
            // No error drawable is set, so if the load fails Glide falls back to this placeholder.
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultNameDrawable)
                    .dontAnimate()
                    .centerCrop()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)));
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);

        }
    }

    /**
     * 显示圆形头像，若url为空则显示名字占位图
     */
    public static void displayHeaderCircleOrNameImage(Context context, String url, String name, @NonNull ImageView iv) {
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the true flag and no radius, since the image is cut to a circle instead.
        DefaultNameDrawable defaultNameDrawable = new DefaultNameDrawable(name, true, iv);
        defaultNameDrawable.setTextSize(14);
        if (TextUtils.isEmpty(url)) {
            Glide.with(context.getApplicationContext()).clear(iv);
            iv.setImageDrawable(defaultNameDrawable);
        } else {
            // circleCrop is applied after centerCrop, so the result is a circle.
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultNameDrawable)
                    .dontAnimate()
                    .centerCrop()
                    .circleCrop();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);

        }
    }


    @Deprecated
    public static void displayHeaderImage(Context context, Object headerPath, ImageView iv) {
        // Only null skips Glide; an empty string is still handed to Glide as the model.
        if (headerPath == null) {
            iv.setImageResource(R.mipmap.default_circleavatar);
        } else {
            Glide.with(context)
                    .load(headerPath)
                    .apply(
                            getRequestOptions(R.mipmap.default_circleavatar)
                                    .circleCrop()
                    )
                    .into(iv);
        }
    }


    /**
     * 按给定配置加载资源图片
     */
    public static void displayRoundImage(Context context, @DrawableRes int idRes, ImageView iv, RequestOptions requestOptions) {
        // Applies exactly the given options; without them no rounding happens despite the method
        // name.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(idRes);
        if (requestOptions != null) {
            requestBuilder.apply(requestOptions);
        }
        requestBuilder.into(iv);
    }


    public static void displayAdaptiveImage(Context context,Object o,ImageView ivNotice){
        // Loads into a SimpleTarget instead of the view, so Glide does not size the image to the
        // ImageView and the drawable keeps its own dimensions. This request is also not tied to
        // the view, so clear(view) does not cancel it.
        getRequestBuilder(context,o).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivNotice.setImageDrawable(resource);
            }
        });
    }

    public static RequestBuilder<Drawable> getRequestBuilder(Context context,Object o){
        // Returns an unstarted builder with the default placeholder and error images, so the
        // caller can add options before calling into.
        return Glide.with(context)
                .load(o)
                .apply(getRequestOptions(R.mipmap.bg_default_image));
    }

    @Deprecated
    public static void displayCicleTypeImage(Context context, Object model, ImageView iv) {
        // Forwards to the correctly spelled displayCircleTypeImage.
        ImageLoadUtil.displayCircleTypeImage(context, model, iv);
    }

    public static void displayCircleTypeImage(Context context, Object model, ImageView iv){
        Glide.with(context)
                .load(model)
                .apply(
                        RequestOptions.placeholderOf(R.mipmap.bg_default_image)
                                .error(R.mipmap.bg_default_image)
                                .centerCrop()
                                .circleCrop()
                                .dontAnimate()
                )
                .into(iv);
    }




}
