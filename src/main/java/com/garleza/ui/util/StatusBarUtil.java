/*
 * Switches an Activity's status bar between two layouts. In one, content stays below a
 * solid-colored bar. In the other, content is drawn under a see-through bar and chosen views are
 * pushed down by the bar's height. The mode is held in the decor view's system UI flags and the
 * window's translucent flag, and getStatusBarHeightByVersion reads these back, so
 * setNeedOffsetView only shifts a view after the flags are set. Colors are written only on
 * Lollipop and later, and below KitKat the immersive calls return early.
 */
package com.garleza.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garleza.ui.R;

/**
 * 状态栏颜色与沉浸式
 */
public class StatusBarUtil {

    /**
     * Together these flags let content extend under the status bar with stable insets, and setting
     * or clearing them as a pair switches between the two modes.
     */
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name and returns 0 when that resource is
        // absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 需要让出的状态栏高度：系统版本支持沉浸（4.4 起）且界面已延伸到状态栏下时为状态栏高度，否则为 0
     */
    public static int getStatusBarHeightByVersion(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || activity == null) {
            return 0;
        }
        Window window = activity.getWindow();
        // Either the KitKat-style translucent flag or the fullscreen layout flag means content
        // already sits under the bar.
        boolean translucent = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        return translucent ? getStatusBarHeight(activity) : 0;
    }

    public static void setColor(Activity activity, @ColorInt int color) {
        setColor(activity, color, 0);
    }

    /**
     * 设置状态栏颜色，内容在状态栏下方
     *
     * @param alpha 叠加的黑色透明度 0~255，0 为原色
     */
    public static void setColor(Activity activity, @ColorInt int color, int alpha) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Clearing the layout flags pulls content back below the bar; below Lollipop this is the
        // only change, since setBarColor does nothing there.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~LAYOUT_FLAGS);
        setBarColor(window, mixAlpha(color, alpha));
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * 沉浸式：内容（如顶部图片）延伸到状态栏下，needOffsetView 下移状态栏高度
     *
     * @param alpha 状态栏黑色透明度 0~255
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // This must run before setNeedOffsetView, whose height lookup returns 0 until the flag is
        // present.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | LAYOUT_FLAGS);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // KitKat has no setStatusBarColor, so translucency comes from the window flag; later
            // versions get their color through setBarColor instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // An alpha of 0 gives a fully transparent bar and 255 gives an opaque black one.
        setBarColor(window, Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null) {
            setNeedOffsetView(needOffsetView);
        }
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        setTranslucentForImageView(activity, alpha, needOffsetView);
    }

    /**
     * 沉浸式界面中 view 下移状态栏高度（只移一次）
     */
    public static void setNeedOffsetView(View view) {
        // The tag marks a view that was already shifted, so repeated calls do not add the height
        // twice.
        if (view == null || view.getTag(R.id.ui_status_bar_offset) != null) {
            return;
        }
        int height = getStatusBarHeightByVersion(getActivity(view.getContext()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A height of 0 means the window is not immersive, so the view stays put; only layout
        // params that carry margins can be shifted.
        if (height == 0 || !(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
        view.setLayoutParams(lp);
        view.setTag(R.id.ui_status_bar_offset, true);
    }

    /**
     * 白色状态栏、深色图标（6.0 以下无深色图标，用灰色状态栏）
     *
     * @param isNeedOffset 内容是否需要在状态栏下方（取消沉浸）
     */
    public static void setWhiteColorStatusBar(Activity activity, boolean isNeedOffset) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isNeedOffset) {
            // Clearing the layout flags places content below the bar; when isNeedOffset is false,
            // the existing flags are kept, whether immersive or not.
            flags &= ~LAYOUT_FLAGS;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (6.0+) draws dark icons, so they show on the white
            // bar.
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setBarColor(window, Color.WHITE);
        } else {
            decor.setSystemUiVisibility(flags);
            // Without that flag the icons stay light, and a gray bar keeps them visible.
            setBarColor(window, Color.GRAY);
        }
    }

    private static void setBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would override setStatusBarColor, so it is cleared and the
            // window is told to draw the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    private static int mixAlpha(int color, int alpha) {
        // Blends the color toward black by scaling each channel by 1 − alpha/255 and rounding. For
        // example, alpha 51 gives a factor of 0.8, so red 200 becomes 160; alpha 0 keeps the color
        // and 255 gives black. The result is always fully opaque.
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
    }

    private static Activity getActivity(Context context) {
        // Walks down the chain of wrapped contexts until it finds an Activity. It returns null
        // when the chain ends without one, which makes the offset height 0.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
