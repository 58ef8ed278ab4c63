/*
 * Pushes a title view down below a translucent status bar by adding the status bar height as top
 * padding and adding the same amount to the view's height. The height is measured only while the
 * "isFirst" preference is still true (its default). The measurement is the top of the visible
 * display frame, taken after layout, and is saved in default shared preferences as
 * "status_height". Later calls read that saved value instead. Both methods share the static
 * preferences handle and the measured height, and the same "isFirst" flag, so whichever method
 * runs first does the measuring for both.
 */
package com.garleza.base.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garleza.base.R;

/**
 * 这个工具类是用来使Title布局可以随状态栏上下移动
 * 在使用title布局的Activity中添加如下代码
 * TitleViewUtil.setNavigationTranslucent(Activity, titleView)// titleView为标题布局
 */
public class TitleViewUtil {
    /**
     * Reassigned on every call and then read inside the posted Runnable, so the Runnable uses the
     * preferences of the most recent call.
     */
    private static SharedPreferences default_sp;
    /**
     * Set only on the measuring path. The stored-preference branches read "status_height" directly
     * and never update this field.
     */
    private static int statusBarHeight;

    public synchronized static void setNavigationTranslucent(final Activity activity, final View titleView) {
        default_sp = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // "isFirst" defaults to true, so the first call after install measures. Once apply()
        // writes false, every later call from either method takes the else branch.
        if (default_sp.getBoolean("isFirst", true)) {
            // Posting defers the measurement until the content view is attached and laid out, so
            // the window frame reflects the real window.
            rootView.post(new Runnable() {
                public void run() {
                    Rect frame = new Rect();
                    // frame.top is the gap between the screen top and the visible area, which is
                    // taken as the status bar height. For example, a 72px status bar gives
                    // frame.top = 72.
                    rootView.getChildAt(0).getWindowVisibleDisplayFrame(frame);
                    statusBarHeight = frame.top;
                    SharedPreferences.Editor editor = default_sp.edit();
                    editor.putBoolean("isFirst", false);
                    // Stored as a float and cast back to int when read, so no precision is lost
                    // for pixel values.
                    editor.putFloat("status_height", statusBarHeight);
                    editor.apply();
                    // Created on the UI thread inside the posted Runnable, so it binds to the main
                    // looper. sendEmptyMessage then applies the layout changes on a later pass of
                    // that loop.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // setPaddingRelative needs API 17, so the title is adjusted only from
                            // API 17. The translucent flag is added only from API 19.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (titleView != null) {
                                    titleView.setPaddingRelative(0, statusBarHeight, 0, 0);
                                    // Uses the title's laid-out height. For example, a 144px title
                                    // with a 72px status bar becomes 216px high.
                                    titleView.getLayoutParams().height = statusBarHeight + titleView.getHeight();
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                }
                            }
                        }
                    };
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            int i = Build.VERSION.SDK_INT;
            // 19 is KITKAT, so on this path both the padding and the flag are skipped below API
            // 19.
            if (i >= 19) {
                if (titleView != null) {
                    titleView.setPaddingRelative(0, (int) default_sp.getFloat("status_height", 0), 0,
                            0);
                    // Here the title height comes from R.dimen.title_height rather than the
                    // measured view. A stored 72.0 plus a 144.0 dimen gives 216. A missing
                    // "status_height" reads as 0, which leaves the title at its dimen height with
                    // no padding.
                    titleView.getLayoutParams().height = (int) (default_sp.getFloat("status_height", 0) + activity
                            .getResources().getDimension(R.dimen.title_height));
                }
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

        }
    }

    /**
     * 为相对布局隐藏的主页等适应有标题布局
     */
    public static void setNavigationTranslucent4RelativeLayout(final Activity activity) {
        default_sp = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (default_sp.getBoolean("isFirst", true)) {
            rootView.post(new Runnable() {
                public void run() {
                    Rect frame = new Rect();
                    rootView.getChildAt(0).getWindowVisibleDisplayFrame(frame);
                    statusBarHeight = frame.top;
                    SharedPreferences.Editor editor = default_sp.edit();
                    editor.putBoolean("isFirst", false);
                    editor.putFloat("status_height", statusBarHeight);
                    editor.apply();
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                // The title is found by R.id.titleView when the message is
                                // handled, not passed in. If no view has that id, only the window
                                // flags are set.
                                View titleView = activity.findViewById(R.id.titleView);
                                if (titleView != null) {
                                    titleView.setPaddingRelative(0, statusBarHeight, 0, 0);
                                    // A new FrameLayout.LayoutParams replaces the existing params,
                                    // so the width becomes MATCH_PARENT and no other settings
                                    // carry over from the old params.
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                                            .MATCH_PARENT, statusBarHeight + titleView.getHeight());
                                    titleView.setLayoutParams(params);
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    // Unlike the first method, this one also makes the navigation
                                    // bar translucent.
                                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                }
                            }
                        }
                    };
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            int i = Build.VERSION.SDK_INT;
            if (i >= 19) {
                View titleView = activity.findViewById(R.id.titleView);
                if (titleView != null) {
                    titleView.setPaddingRelative(0, (int) default_sp.getFloat("status_height", 0), 0,
                            0);
                    // The height is the stored status height plus R.dimen.title_height, truncated
                    // to int, using the same arithmetic as the first method's stored path.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, (int) (default_sp.getFloat("status_height", 0) + activity
                            .getResources().getDimension(R.dimen.title_height)));
                    titleView.setLayoutParams(params);
                }
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }
}
