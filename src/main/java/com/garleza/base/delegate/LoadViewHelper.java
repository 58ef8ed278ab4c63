/*
 * Overlays a loading indicator on a given container view and toggles its visibility. The
 * constructor inflates ui_empty_view into the container, shows its spinner and loading text, and
 * adds it at once, so the overlay is visible from construction until hideLoading is called.
 * Nothing is built when the container is null or not a ViewGroup, which leaves every later call a
 * no-op. When DevicesUtil.checkThread() is false, hideLoading posts this object through
 * HandlerUtil, and run() calls hideLoading again.
 */
package com.garleza.base.delegate;

import android.support.annotation.ColorInt;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleza.base.R;
import com.garleza.base.contract.BaseLoadView;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.DevicesUtil;

/**
 * 页面显示加载状态辅助类
 */
public class LoadViewHelper implements BaseLoadView, Runnable {

    /**
     * Both fields stay null if the constructor's container check fails; every method tests
     * mLoadView before use.
     */
    private ViewGroup mContentView;
    private View mLoadView;

    public LoadViewHelper(View decorView) {
        if (decorView != null && decorView instanceof ViewGroup) {
            mContentView = (ViewGroup) decorView;
            mLoadView = LayoutInflater.from(decorView.getContext()).inflate(R.layout.ui_empty_view, mContentView, false);
            mLoadView.setBackground(null);
            // Consuming every touch keeps taps from reaching the views under the overlay while it
            // is visible.
            mLoadView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mLoadView.findViewById(R.id.loadView).setVisibility(View.VISIBLE);
            TextView tvText = (TextView) mLoadView.findViewById(R.id.error_text);
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(R.string.loading);

            ViewGroup.LayoutParams layoutParams;
            /**
             * 适配定位偏移问题
             */
            if (decorView instanceof FrameLayout) {
                // FrameLayout and RelativeLayout parents get match_parent params with a top margin
                // of ui_title_height, so the title area stays uncovered. Any other ViewGroup gets
                // RelativeLayout params with no margin.
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
                ((FrameLayout.LayoutParams) layoutParams).topMargin = UIUtil.getDimen(R.dimen.ui_title_height);
            } else if (decorView instanceof RelativeLayout) {
                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = UIUtil.getDimen(R.dimen.ui_title_height);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            }
            mContentView.addView(mLoadView, layoutParams);
        }
    }

    /**
     * 设置加载动画view背景颜色
     *
     * @param backgroundColor
     */
    public void setBackBackground(@ColorInt int backgroundColor) {
        if (mLoadView != null)
            mLoadView.setBackgroundColor(backgroundColor);
    }

    /**
     * Replaces the params set in the constructor, including the title margin.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mLoadView != null)
            mLoadView.setLayoutParams(params);
    }


    @Override
    public void showLoading() {
        // Showing happens only when checkThread() passes and the overlay is currently GONE. A call
        // that fails the check is not reposted, unlike in hideLoading.
        if (DevicesUtil.checkThread() && mLoadView != null && mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // A call that fails the check posts this Runnable, so the hide is retried when HandlerUtil
        // runs run().
        if (!DevicesUtil.checkThread()) {
            HandlerUtil.post(this);
        } else {
            if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
                mLoadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void run() {
        hideLoading();
    }
}
