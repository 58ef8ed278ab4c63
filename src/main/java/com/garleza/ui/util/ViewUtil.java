/*
 * Static helpers that read resources through the application-wide UIApp.sContext, check whether a
 * view is on screen, roll back a page counter after a failed load and pre-measure views.
 * UIApp.sContext must be set before any resource helper runs.
 */
package com.garleza.ui.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.garleza.ui.UIApp;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * View 及资源相关的工具类，资源通过 UIApp.sContext 获取
 */
public class ViewUtil {

    public static Resources getResources() {
        return UIApp.sContext.getResources();
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(UIApp.sContext, id);
    }

    /**
     * 获取 Drawable，并按其固有大小设置好边界（setCompoundDrawables 需要边界）
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        // 0 表示没有图标
        Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(UIApp.sContext, id);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * view 是否显示在屏幕上
     */
    public static boolean isVisible(View view) {
        // getLocalVisibleRect is false when the view is clipped out entirely, so a shown view
        // scrolled off screen counts as not visible.
        return view != null && view.isShown() && view.getLocalVisibleRect(new Rect());
    }

    /**
     * 加载失败：加载更多时标记失败（可点击重试）并退回上一页；第一页的错误界面由 showError 处理，页码不变
     *
     * @return 退回后的页码
     */
    public static int loadError(BaseLoadAdapter adapter, int page, String msg) {
        // Page 1 or less is returned unchanged, and its error view is left to showError.
        if (page <= 1) {
            return page;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        // For example, failing to load page 3 marks the adapter and returns 2, so the next
        // load-more asks for page 3 again.
        return page - 1;
    }

    /**
     * 未显示的 view 先测量，之后可用 getMeasuredWidth/Height
     */
    public static void measure(View view) {
        // UNSPECIFIED on both axes lets the view take its full desired size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
