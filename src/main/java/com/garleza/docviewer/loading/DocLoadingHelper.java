/*
 * Puts a loading overlay, inflated from a layout, on top of a given container and switches its
 * visibility, passing progress values and a text generator to the progress bar inside it. Showing
 * only takes effect on the thread DevicesUtil.checkThread accepts, while hiding from another
 * thread reposts itself through HandlerUtil and run. If the container is null or not a ViewGroup,
 * every field stays null and no call has a visible effect.
 */
package com.garleza.docviewer.loading;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.base.util.HandlerUtil;
import com.garleza.docviewer.R;
import com.garleza.model.util.DevicesUtil;
import com.garleza.ui.views.UIProgressBar;

/**
 * 封装加载刷新Helper
 *
 */
public class DocLoadingHelper implements DocILoadingHelper, Runnable {
    private ViewGroup mContentView;
    private View mLoadView;
    private UIProgressBar mPbCicle;

    public DocLoadingHelper(View contentView) {
        if (contentView == null || !(contentView instanceof ViewGroup))
            return;
        mContentView = (ViewGroup) contentView;
        // attachToRoot is false because the view is added explicitly below, after its touch
        // listener and progress bar are set up.
        mLoadView = LayoutInflater.from(contentView.getContext()).inflate(R.layout.doc_loading, mContentView, false);
        mLoadView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each touch, so the views under the overlay get no taps
                // while it is visible.
                return true;
            }
        });
        mPbCicle = (UIProgressBar) mLoadView.findViewById(R.id.pb_circle);
        // Added last so it is drawn above the container's existing children; its starting
        // visibility comes from the layout.
        mContentView.addView(mLoadView);
    }


    @Override
    public void showLoading() {
        // Calls from any other thread are dropped, not reposted as hideLoading does.
        if (!DevicesUtil.checkThread())
            return;
        if (mLoadView != null && mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (!DevicesUtil.checkThread()) {
            // Posts this Runnable so run calls hideLoading again when the handler delivers it.
            HandlerUtil.post(this);
            return;
        }
        if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void run() {
        hideLoading();
    }

    @Override
    public void setProgress(int progress) {
        if (mPbCicle != null)
            mPbCicle.setProgress(progress);
    }

    @Override
    public void setUIProgressBarTextGenerator(UIProgressBar.UIProgressBarTextGenerator textGenerator) {
        if (mPbCicle != null)
            mPbCicle.setUIProgressBarTextGenerator(textGenerator);
    }
}
