/*
 * Builds a standalone empty-state view by inflating the message module's empty layout against the
 * given parent, setting its icon and text, and returning it for the caller to place.
 */
package com.garleza.message.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.util.UIUtil;
import com.garleza.message.R;

public class EmptyViewUtil {
    /**
     * 手机样式空view设置
     * @param image
     * @param content
     * @param parent
     * @return
     */
    public static View setEmptyView(@DrawableRes int image, String content, ViewGroup parent){
        Context context = parent.getContext();
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is not added to it; parent must be non-null because its context is read first.
        View       view    = LayoutInflater.from(context).inflate(R.layout.message_layout_friend_empty, parent, false);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        iv_icon.setImageDrawable(UIUtil.getDrawable(image));
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        return view;
    }
}
