/*
 * Shows a touch-blocking loading overlay with a progress circle over a given container view. The
 * constructor inflates the overlay into the container once. After that, showLoading and
 * hideLoading only toggle its visibility, and each re-posts itself through HandlerUtil when
 * DevicesUtil.checkThread() returns false. Progress values and the text generator pass straight to
 * the progress bar.
 */
package com.garleza.base.pdf;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.base.R;
import com.garleza.base.util.HandlerUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.ui.views.UIProgressBar;

public class DocLoadingHelper implements DocILoadingHelper, Runnable {

    private ViewGroup mContentView;
    private View mLoadView;
    private UIProgressBar mPbCicle;

    public DocLoadingHelper(View contentView) {
        // If contentView is null or not a ViewGroup, every field stays null and each method below
        // does nothing.
        if (contentView != null && contentView instanceof ViewGroup) {
            mContentView = (ViewGroup) contentView;
            mLoadView = LayoutInflater.from(contentView.getContext()).inflate(R.layout.base_doc_loading, mContentView, false);
            // Returning true consumes every touch, so views under the overlay receive none while
            // it is visible.
            mLoadView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //拦截
                    return true;
                }
            });
            mPbCicle = (UIProgressBar) mLoadView.findViewById(R.id.pb_circle);
            // Inflated with attachToRoot false above, so this is the single point where the
            // overlay joins the container.
            mContentView.addView(mLoadView);
        }
    }

    @Override
    public void showLoading() {
        if (!DevicesUtil.checkThread()) {
            HandlerUtil.post(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
        } else if (mLoadView != null && mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (!DevicesUtil.checkThread()) {
            // Posts this object as the Runnable; run() calls hideLoading again once HandlerUtil
            // executes it.
            HandlerUtil.post(this);
        } else if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void run() {
        hideLoading();
    }

    @Override
    public void setProgress(int progress) {
        if (mPbCicle != null) {
            mPbCicle.setProgress(progress);
        }
    }

    @Override
    public void setUIProgressBarTextGenerator(UIProgressBar.UIProgressBarTextGenerator generator) {
        if (mPbCicle != null) {
            mPbCicle.setUIProgressBarTextGenerator(generator);
        }
    }
}
