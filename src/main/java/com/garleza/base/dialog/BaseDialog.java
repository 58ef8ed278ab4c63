/*
 * Base class for title-less DialogFragments. It inflates the subclass layout, binds its
 * ButterKnife fields, and calls init once the host activity is created, so init can use the bound
 * views. The host is cast to BaseActivity in onAttach, and the bindings are released in
 * onDestroyView.
 */
package com.garleza.base.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleza.base.activity.BaseActivity;
import com.garleza.model.util.ToastUtil;

/**
 * 弹框基类（DialogFragment），布局由 getContentViewLayoutID 指定，弹框设置好布局后调用 init
 * 宿主 Activity 须为 BaseActivity
 */
public abstract class BaseDialog extends DialogFragment {

    protected BaseActivity mActivity;
    private View mContentView;
    private Unbinder mBind;

    @LayoutRes
    protected abstract int getContentViewLayoutID();

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getContentViewLayoutID(), container, false);
        // Binding happens here, before onActivityCreated, so the fields are ready when init runs;
        // the Unbinder is kept for onDestroyView.
        mBind = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 弹框已设置好内容布局
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    public View findViewById(@IdRes int id) {
        // Valid only after onCreateView; before that, mContentView is null.
        return mContentView.findViewById(id);
    }

    /**
     * 显示在该 Activity 上
     */
    public void show(Activity activity) {
        // The class's simple name is used as the fragment tag.
        show(activity.getFragmentManager(), getClass().getSimpleName());
    }

    public void showErrorInfo(String msg) {
        ToastUtil.showToast(msg);
    }
}
