/*
 * Base fragment that inflates and ButterKnife-binds its layout once per view lifetime, then runs
 * initLoad followed by init once after the activity is created. ViewPager visibility hints become
 * the userVisible and userInvisible hooks, plus a userFristVisible hook that runs once. It also
 * carries a result channel between fragments: startFragmentForResult records a request code on the
 * caller, and the started fragment's setFragmentResult stores a code and data on that caller. The
 * caller's setTargetResult later delivers them once to onFragmentResult. Navigation goes through
 * the host BaseActivity.
 */
package com.garleza.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.base.R;
import com.garleza.base.activity.BaseActivity;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.ToastUtil;

/**
 * 基础Fragment，主要提供注解绑定基础动画的支持和赋值基本
 * 控件的操作
 */

/**
 * Fragment doc:
 * 2. Only BaseFragment has startFragmentForResult() method;
 *    BaseFragment only accept result fragment start with startFragmentForResult()
 * 3. Transition config can be inflated by override onFetchTransitionConfig() method
 * 4. setFragmentResult can set an fragment's result result and only effect next onFragmentResult()
 * 5. onFragmentResult should check data param carefully, because it maybe causes exception
 */
public abstract class BaseFragment extends Fragment {

    /**
     * These match the Activity result codes, so fragment results read like onActivityResult ones.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCELED = 0;
    /**
     * 最基本的transition配置
     */
    protected static final TransitionConfig SLIDE_TRANSITION_CONFIG = new TransitionConfig(
            R.anim.ui_slide_right_in,
            R.anim.ui_slide_left_out,
            R.anim.ui_slide_left_in,
            R.anim.ui_slide_right_out);
    /**
     * Sentinel meaning no pending request, which is why startFragmentForResult rejects -1.
     */
    private static final int NO_REQUEST_CODE = -1;
    /**
     * Set in onAttach; the host must be a BaseActivity or the cast throws.
     */
    protected BaseActivity mActivity;
    protected View mContentView;
    protected boolean isVisibleToUser;
    /**
     * 是否第一次
     */
    protected boolean isFristVisible = true;
    /**
     * 解绑
     */
    private Unbinder mBind;
    /**
     * Guards onActivityCreated so that initLoad and init run once per created view; onDestroyView
     * sets it back to true.
     */
    private boolean isFirstData = true;
    /**
     * Request code of the fragment this one started for a result; a child stores its result here
     * only when its target request code matches.
     */
    private int mSourceRequestCode;
    private int mResultCode;
    private Intent mResultData;
    /**
     * Set to true by userFristVisible; this class never sets it back to false.
     */
    protected boolean isFirstInvisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("fragment-->>onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("fragment-->>onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("fragment-->>onStart");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("fragment-->>onDetach");
    }

    public void setTargetResult() {
        // The fields are copied to locals and cleared before onFragmentResult runs, so a second
        // call, or one made from inside the handler, cannot deliver the same result again.
        // Example: after startFragmentForResult(f, 5) and setFragmentResult(RESULT_OK, data) in f,
        // the first call delivers (5, -1, data) and a second finds -1 and does nothing. If f never
        // set a result, the delivery is RESULT_CANCELED with null data.
        final int requestCode = mSourceRequestCode;
        final int resultCode = mResultCode;
        final Intent data = mResultData;

        // clear first avoid duplicate
        mSourceRequestCode = NO_REQUEST_CODE;
        mResultCode = RESULT_CANCELED;
        mResultData = null;

        if (requestCode != NO_REQUEST_CODE) {
            onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("fragment-->>onAttach");
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("fragment-->>onCreateView");
        // A kept content view is reused rather than inflated again; with a layout id of 0 nothing
        // is inflated, and null is returned, so the fragment has no view.
        if (mContentView == null) {
            if (getContentViewLayoutID() != 0) {
                // Inflated with a null root, so the layout_ attributes on the XML root are not
                // applied.
                mContentView = inflater.inflate(getContentViewLayoutID(), null);
                initContentViewTouch();
                // Binding must follow inflation; the Unbinder is released in onDestroyView.
                mBind = ButterKnife.bind(this, mContentView);
            }
        } else {
            // A reused view may still sit in its old container, and a view that has a parent
            // cannot be added again, so it is detached first.
            ViewParent parent = mContentView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(mContentView);
            }

        }

        return mContentView;
    }

    /**
     * 内容控件的调用事件分发的拦截
     */
    protected void initContentViewTouch() {
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener sits on the content view itself, so v is that view. If it is a
                // RecyclerView, ScrollView or PullRefreshLayout, events are left unconsumed so it
                // scrolls normally. Otherwise any touch its children do not handle is consumed and
                // does not pass to views beneath.
                return !(v instanceof android.support.v7.widget.RecyclerView) && !(v instanceof ScrollView) && !(v instanceof PullRefreshLayout);
            }
        });

    }


    /**
     * 设置布局ID
     */
    @LayoutRes
    protected abstract int getContentViewLayoutID();

    /**
     * 判断Fragment是否对用户可见
     * 在viewpage中起作用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // On the first visible hint, userVisible runs before userFristVisible; on every later one,
        // only userVisible runs.
        if (isVisibleToUser) {
            userVisible();
            if (isFristVisible) {
                isFristVisible = false;
                userFristVisible();
            }
        } else {
            userInvisible();
        }
    }

    /**
     * 当用户不可见时执行的操作
     */
    protected void userInvisible() {
        LogUtil.d("userInvisible");
    }

    /**
     * 当用户可见时执行的操作
     */
    protected void userVisible() {
        LogUtil.d("userVisible");
    }

    /**
     * 首次可见
     */
    protected void userFristVisible() {
        isFirstInvisible = true;
        LogUtil.d("userFristVisible");
    }


    /**
     * Unchecked cast to whatever type the caller expects, so a wrong type fails with
     * ClassCastException at the call site; a call before inflation throws because mContentView is
     * null.
     */
    protected <T extends View> T findViewById(@IdRes int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    /**
     * 在 onActivityCreated 中首次调用，初始化数据
     */
    protected abstract void init();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("fragment-->>onActivityCreated");
        // initLoad runs before init, so a presenter created in initLoad is ready when init runs.
        if (isFirstData) {
            isFirstData = false;
            initLoad();
            init();
        }
    }

    /**
     * 返回Result Fragment 结果
     */
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * 准备load数据
     */
    protected void initLoad() {

    }

    protected FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    protected View getContentView() {
        return mContentView;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("fragment-->>onDestroyView");
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        // Resetting these makes the next onCreateView inflate afresh and the next
        // onActivityCreated run initLoad and init again.
        isFirstData = true;
        mContentView = null;

    }

    /**
     * 显示错误信息
     */
    public void showErrorInfo(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showErrorInfo(@StringRes int msg) {
        ToastUtil.showToast(msg);
    }


    /**
     * 最后一个Fragment返回处理，默认返回null
     */
    public Object onLastFragmentFinish() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged-->>" + hidden);

    }

    /**
     * Start an {@link BaseFragment} returning with an identifier.
     */
    public void startFragmentForResult(BaseFragment fragment, int requestCode) {
        // -1 is the no-request sentinel. A code of 0 is also never answered, because
        // setFragmentResult treats a target request code of 0 as none.
        if (requestCode == NO_REQUEST_CODE) {
            throw new RuntimeException("requestCode can not be -1");
        }
        // The target link lets the child find this fragment, and mSourceRequestCode marks which
        // result this fragment will accept.
        fragment.setTargetFragment(this, requestCode);
        mSourceRequestCode = requestCode;
        startFragment(fragment);
    }


    /**
     * Start an fragment with default transition config.
     */
    public void startFragment(BaseFragment fragment) {
        mActivity.startFragment(fragment);
    }

    /**
     * Set the result of current fragment
     */
    public void setFragmentResult(int resultCode, Intent data) {
        final int requestCode = getTargetRequestCode();
        // Fragment returns 0 when no target request code was set, so 0 means this fragment was not
        // started for a result.
        if (requestCode == 0) {
            LogUtil.w("call setFragmentResult, but not requestCode exists");
            return;
        }

        Fragment resultTo = getTargetFragment();
        if (resultTo == null || !(resultTo instanceof BaseFragment)) {
            return;
        }

        BaseFragment resultToActivity = (BaseFragment) resultTo;
        // The result is stored only if the caller still waits for this code; if the caller has
        // since started another fragment for a result, it keeps the newer code. Stored values wait
        // until the caller's setTargetResult delivers them.
        if (resultToActivity.mSourceRequestCode == requestCode) {
            resultToActivity.mResultCode = resultCode;
            resultToActivity.mResultData = data;
        }
    }

    /**
     * 获取Transition 配置，Fragment 可以重写这个方法获取自定义的Transition 配置
     */
    public TransitionConfig onFetchTransitionConfig() {
        return SLIDE_TRANSITION_CONFIG;
    }

    /**
     * 获取Fragment Result
     */
    public BaseFragment getTargetResultFragment() {
        BaseFragment resultTo = null;
        // Returns the target only when this fragment has its own pending request and its target is
        // a BaseFragment waiting on this fragment's target request code; in every other case it
        // returns null.
        if (mSourceRequestCode != NO_REQUEST_CODE) {
            int requestCode = getTargetRequestCode();
            if (requestCode != 0) {
                Fragment fragment = getTargetFragment();
                if (fragment != null && fragment instanceof BaseFragment) {
                    resultTo = (BaseFragment) fragment;
                }
            }

            if (resultTo != null && resultTo.mSourceRequestCode != requestCode) {
                resultTo = null;
            }
        }
        return resultTo;
    }

    protected void popBackStack() {
        mActivity.popBackStack();
    }


    public static final class TransitionConfig {
        public final int enter;
        public final int exit;
        public final int popenter;
        public final int popout;

        public TransitionConfig(int enter, int popout) {
            // The short form sets exit and popenter to 0, keeping only the enter and pop-out
            // animations.
            this(enter, 0, 0, popout);
        }

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }


}
