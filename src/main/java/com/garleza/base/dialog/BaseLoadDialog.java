/*
 * Base dialog that owns a presenter and an inline loading overlay. init creates the presenter
 * through createPresenter and attaches the dialog to it, and onDestroyView detaches and drops it.
 * Subclass code can therefore reach the presenter only between those two calls. The overlay is
 * inflated lazily on the first showLoading into the window's content FrameLayout, and after that
 * it is only toggled between visible and gone.
 */
package com.garleza.base.dialog;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ShowLoadView;

public abstract class BaseLoadDialog<P extends IPresenter> extends BaseDialog implements ShowLoadView {
    private View mLoadView;
    /**
     * Null when createPresenter returns null and after onDestroyView, so subclasses check it
     * before use.
     */
    protected P mPresenter;

    @Override
    protected void init() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    /**
     * @see ShowLoadView#showLoading()
     */
    @Override
    public void showLoading() {
        if (mLoadView == null) {
            // The cast assumes the window's android.R.id.content view is a FrameLayout.
            FrameLayout contentView = (FrameLayout) getDialog().getWindow().findViewById(android.R.id.content);
            mLoadView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.ui_empty_view, contentView, false);
            mLoadView.setBackground(null);
            // Touches on the overlay are consumed so the dialog content beneath cannot be used
            // while loading.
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
            // Added without explicit params, so it keeps the params that inflate generated from
            // contentView.
            contentView.addView(mLoadView);
        } else if (mLoadView.getVisibility() == View.GONE) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see ShowLoadView#hideLoading()
     */
    @Override
    public void hideLoading() {
        if (mLoadView != null && mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetErrorDialog(boolean isShow) {
        mActivity.showNetErrorDialog(isShow);
    }

    protected abstract P createPresenter();
}
