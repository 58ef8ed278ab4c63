/*
 * Shows a bottom-anchored picker panel in one of two modes chosen once in the constructor. Dialog
 * mode is used when isDialog() returns true or no Activity is found by unwrapping the Context.
 * Otherwise the panel sits in a tinted full-window FrameLayout added to the Activity's decor view.
 * Subclasses fill contentContainer, which is the single content view in both modes. In overlay
 * mode, dismiss() plays mOutAnim and posts mDismissRunnable to detach the overlay once the
 * animation's duration has passed, and show() removes that pending runnable so a quick reopen is
 * not undone.
 */
package com.garleza.ui.views.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.utils.PickerViewAnimateUtil;

/**
 * 从底部弹出的选择器基类：子类把内容放进 contentContainer。
 * 默认盖在所在 Activity 的界面上（背景变暗）；isDialog() 返回 true 时改用 Dialog 显示
 */
public class BasePickerView {

    /**
     * Background color of the overlay root in non-dialog mode.
     */
    private static final int DIM_COLOR = 0x60000000;

    private final Context mContext;
    protected ViewGroup contentContainer;
    private ViewGroup mDecorView;
    private FrameLayout mRootView;
    /**
     * Non-null exactly when Dialog mode was chosen; mDecorView and mRootView are set only in the
     * other mode, and the public methods branch on this field.
     */
    private Dialog mDialog;
    /**
     * Outside-tap dismissal starts off false, while back-key dismissal starts true.
     */
    private boolean mCancelable;
    private boolean mKeyBackCancelable = true;
    private final Animation mInAnim;
    private final Animation mOutAnim;
    /**
     * Posted by dismiss() with the out-animation's duration as delay; show() and
     * dismissImmediately() remove it so a stale removal cannot detach an overlay that should stay.
     */
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };

    public BasePickerView(Context context) {
        mContext = context;
        contentContainer = new FrameLayout(context);
        // Clickable so taps on the panel are consumed here and never reach mRootView's touch
        // listener, which could dismiss.
        contentContainer.setClickable(true);
        mInAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
        mOutAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        Activity activity = findActivity(context);
        // isDialog() runs during construction, before a subclass's own field initializers, so an
        // override can only rely on constants.
        if (isDialog() || activity == null) {
            mDialog = new Dialog(context, R.style.dialog_style);
            mDialog.setContentView(contentContainer);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dialog mode animates through window animations; mInAnim and mOutAnim are used only
            // in overlay mode.
            window.setWindowAnimations(R.style.ui_bottom_sheet_anim);
        } else {
            mDecorView = (ViewGroup) activity.getWindow().getDecorView();
            mRootView = new FrameLayout(context);
            mRootView.setBackgroundColor(DIM_COLOR);
            // Focusable in touch mode so requestFocus() in show() succeeds and the key listener
            // below receives the back key.
            mRootView.setFocusable(true);
            mRootView.setFocusableInTouchMode(true);
            mRootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // 内容以外的区域：可取消时点击关闭，否则只拦住点击
            mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && mCancelable) {
                        dismiss();
                    }
                    // Every touch outside the panel is consumed, so it never reaches the
                    // Activity's views underneath.
                    return true;
                }
            });
            mRootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // While showing, both DOWN and UP of the back key are consumed but only UP
                    // dismisses, so one press closes once; when not showing the key passes on.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                        if (event.getAction() == KeyEvent.ACTION_UP && mKeyBackCancelable) {
                            dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Follows getBaseContext() through the wrapper chain; returns null when no Activity is found,
     * which forces Dialog mode.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 是否以 Dialog 显示，子类可重写
     */
    public boolean isDialog() {
        return false;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public View getRootView() {
        return contentContainer;
    }

    /**
     * Searches only inside the panel, not the Activity's layout.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * 点击内容以外的区域是否关闭
     */
    public void setCancelable(boolean cancelable) {
        // In overlay mode the root's touch listener reads this flag on each ACTION_UP; in Dialog
        // mode it maps to cancel-on-touch-outside.
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * 返回键是否关闭
     */
    public void setKeyBackCancelable(boolean keyBackCancelable) {
        mKeyBackCancelable = keyBackCancelable;
        if (mDialog != null) {
            // Dialog.setCancelable governs back-key cancellation in Dialog mode.
            mDialog.setCancelable(keyBackCancelable);
        }
    }

    public boolean isShowing() {
        // In overlay mode "showing" means attached, which stays true during the exit animation
        // until mDismissRunnable detaches the root.
        return mDialog != null ? mDialog.isShowing() : mRootView.getParent() != null;
    }

    public void show() {
        // Reopened while still attached, for example mid-exit-animation: the pending removal is
        // cancelled and, if the exit animation is the panel's current one, the entry animation
        // replaces it.
        if (isShowing()) {
            if (mDialog == null) {
                mRootView.removeCallbacks(mDismissRunnable);
                if (contentContainer.getAnimation() == mOutAnim) {
                    contentContainer.startAnimation(mInAnim);
                }
            }
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        } else {
            mRootView.removeCallbacks(mDismissRunnable);
            mDecorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Focus is needed for the root's key listener to get the back key.
            mRootView.requestFocus();
            contentContainer.startAnimation(mInAnim);
        }
    }

    /**
     * 带退出动画关闭
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (isShowing()) {
            contentContainer.startAnimation(mOutAnim);
            // The overlay stays attached for the animation's duration and is removed afterward.
            mRootView.postDelayed(mDismissRunnable, mOutAnim.getDuration());
        }
    }

    /**
     * 立即关闭，不播放动画
     */
    public void dismissImmediately() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            // Cancels a delayed removal from dismiss() so it cannot fire later.
            mRootView.removeCallbacks(mDismissRunnable);
            // Guard makes the call a no-op when the overlay is not attached.
            if (mRootView.getParent() != null) {
                mDecorView.removeView(mRootView);
            }
        }
    }
}
