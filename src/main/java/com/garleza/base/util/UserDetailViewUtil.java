/*
 * Fills a name label, a company label and an avatar image from values stored through SpUtil. The
 * avatar is loaded by ImageLoadUtil with a default placeholder and a rounded transform.
 */
package com.garleza.base.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garleza.base.R;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.glide.GlideRoundTransform;

/**
 * description: 放置一些常用的View以及赋值操作
 */
public class UserDetailViewUtil {
    @Deprecated
    public static void setUserInfo(Context context, TextView username, TextView userDepartment, ImageView userIcon) {
        username.setText(SpUtil.getUserName());
        userDepartment.setText(SpUtil.getCompanyName());
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder is shown while the head icon loads, and GlideRoundTransform rounds the
        // loaded image.
        requestOptions.placeholder(R.mipmap.default_recavatar)
                .transform(new GlideRoundTransform(context));
        ImageLoadUtil.displayImage(context, SpUtil.getHeadIcon(), userIcon, requestOptions);
    }
}
