/*
 * Base activity for the screens. onCreate forces portrait and sets the keyboard mode before
 * super.onCreate, then registers the activity with AppManager. It inflates the layout and binds
 * ButterKnife only when a layout id is given, and then calls initPresenter and init in that order.
 * The rest is shared helpers: a fragment back stack keyed on getFragmentContentId, a loading
 * overlay and wait dialog over the content view, and a network tip dialog. onDestroy releases
 * these and removes the activity from AppManager.
 */
package com.garleza.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleza.base.R;
import com.garleza.base.contract.BaseLoadDialogView;
import com.garleza.base.delegate.LoadViewHelper;
import com.garleza.base.dialog.WaitDialog;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.AppManager;
import com.garleza.base.util.CustomContextWrapper;
import com.garleza.base.util.UIUtil;
import com.garleza.base.util.WeakHandler;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.InputMethodUtil;

/**
 * activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily on the first showLoading call, wrapping the root content FrameLayout, and
     * reused after that.
     */
    private LoadViewHelper mLoadViewHelper;
    /**
     * Created lazily and not cancelable, so showProgressDialog reuses one dialog per activity.
     */
    private WaitDialog mWaitDialog;
    private View mContentView;
    /**
     * 当网络断开时显示的提示框
     */
    private DialogBuilder mNetTipDialog;
    /**
     * When set, onDestroy removes all its pending callbacks and messages and drops the reference.
     */
    private WeakHandler mHandler;
    /**
     * Set only when a layout was inflated in onCreate; it stays null for activities whose layout
     * id is 0.
     */
    private Unbinder mBind;

    /**
     * 获取 xml 的资源 ID
     *
     * @return xml
     */
    @LayoutRes
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化界面
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs the concrete subclass name at error level on every create.
        Log.e("activity_class", getClass().getName());
        // setRequestedOrientation is called only when the requested orientation is not already
        // portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs before super.onCreate; subclasses can override initSoftInputMode to pick another
        // keyboard mode.
        initSoftInputMode();
        super.onCreate(savedInstanceState);
        LogUtil.d("onCreate");
        AppManager.getAppManager().addActivity(this);
        // A layout id of 0 means the subclass builds no layout here, so setContentView and
        // ButterKnife.bind are both skipped.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            mBind = ButterKnife.bind(this);
        }
        // The presenter hook runs before init, so init and anything it starts can already use the
        // presenter.
        initPresenter();
        init();
    }

    protected void initSoftInputMode() {
        // The keyboard starts hidden and the window resizes when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 返回主界面
     *
     * @param homeActivityClass 主界面的Class
     */
    public void returnToHome(Class<?> homeActivityClass) {
        final Intent _Intent = new Intent(this, homeActivityClass);
        // With CLEAR_TOP and SINGLE_TOP, if the home activity is already in the task, the
        // activities above it are finished and the existing instance gets the intent in
        // onNewIntent instead of being recreated.
        _Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(_Intent);
    }

    /**
     * 如果要用到 presenter 则重写该方法
     */
    protected void initPresenter() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("onStop");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Every subclass gets its base context wrapped in CustomContextWrapper before any
        // resources are read.
        super.attachBaseContext(new CustomContextWrapper(newBase));
    }


    /**
     * 错误信息提示
     *
     * @param id 错误信息
     */
    protected void showErrorInfo(@StringRes int id) {
        ToastUtil.showToast(id);
    }

    /**
     * @return 获取到当前界面最根部 view
     */
    protected View getContentView() {
        // The root view is looked up once and cached; onDestroy clears the cache.
        if (mContentView == null) {
            mContentView = findViewById(android.R.id.content);
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
    }

    /**
     * 设置界面的标题
     *
     * @param resId 标题的 ID
     */
    @Deprecated
    protected void setMyTitle(@StringRes int resId) {
        // Precondition for these deprecated title helpers: the layout must contain R.id.title_text
        // and R.id.title_iv, or findViewById returns null and the call throws
        // NullPointerException.
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(resId);
    }

    /**
     * 改变返回按钮的监听
     *
     * @param listen 监听
     */
    @Deprecated
    protected void setBack(View.OnClickListener listen) {
        findViewById(R.id.title_iv).setOnClickListener(listen);
    }

    /**
     * 设置返回按钮
     */
    @Deprecated
    protected void setBack() {
        findViewById(R.id.title_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置标题并且可以返回
     *
     * @param title 标题
     */
    @Deprecated
    protected void setTitleBack(@StringRes int title) {
        findViewById(R.id.title_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setMyTitle(title);
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden first, while the window is still attached.
        InputMethodUtil.hideSoftInputMethod(this);
        super.onDestroy();
        if (mNetTipDialog != null) {
            mNetTipDialog.dismiss();
            mNetTipDialog = null;
        }
        LogUtil.d("onDestroy");
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        mContentView = null;
        // The wait dialog is dismissed and dropped only if it is showing at this point.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        // Removes this activity from the AppManager registry it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 替换 fragment
     *
     * @param fragment  替换的 fragment
     * @param contentId 替换的布局 ID
     */
    public void replaceFragment(Fragment fragment, @IdRes int contentId) {
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, but the
        // change may be lost if the state is restored.
        getSupportFragmentManager().beginTransaction().replace(contentId, fragment).commitAllowingStateLoss();
    }

    /**
     * 启动新的 fragment，替换时有动画效果
     *
     * @param fragment 新的 fragment
     */
    public void startFragmentAnimations(BaseFragment fragment) {
        // The current fragment in the default container loses its visibility hint before the new
        // one is added on top. It is added, not replaced, so it stays under the new one on the
        // back stack.
        BaseFragment _CurrentFragment = getCurrentFragment();
        if (_CurrentFragment != null) {
            _CurrentFragment.setUserVisibleHint(false);
        }
        // The simple class name serves as both tag and back stack name; popBackStack(Class) finds
        // entries by this name.
        String _NewFragmentName = fragment.getClass().getSimpleName();
        BaseFragment.TransitionConfig _Config = fragment.onFetchTransitionConfig();
        FragmentTransaction _FragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Custom enter, exit and pop animations are applied only when the new fragment supplies a
        // TransitionConfig.
        if (_Config != null) {
            _FragmentTransaction.setCustomAnimations(_Config.enter, _Config.exit, _Config.popenter,
                    _Config.popout);
        }
        _FragmentTransaction.add(getFragmentContentId(), fragment, _NewFragmentName)
                .addToBackStack(_NewFragmentName)
                .commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);
    }

    /**
     * 替换 fragment
     *
     * @param fragment 替换的 fragment
     */
    public void replaceFragment(Fragment fragment) {
        // A container id of -1 from getFragmentContentId makes this call do nothing.
        int _ContentId = getFragmentContentId();
        if (_ContentId != -1) {
            replaceFragment(fragment, _ContentId);
        }
    }

    /**
     * 界面需要加载数据或重新加载时调用，例如网络错误时调用
     */
    public void showLoading() {
        // Hides the keyboard, then shows the overlay on the root content view, which is cast to
        // FrameLayout.
        InputMethodUtil.hideSoftInputMethod(this);
        if (mLoadViewHelper == null) {
            FrameLayout _FrameLayout = (FrameLayout) getContentView();
            mLoadViewHelper = new LoadViewHelper(_FrameLayout);
        }
        mLoadViewHelper.showLoading();
    }

    /**
     * 隐藏错误、加载界面
     */
    public void hideLoading() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.hideLoading();
        }
        // Activities that implement BaseLoadDialogView also have the wait dialog dismissed here.
        if (this instanceof BaseLoadDialogView) {
            hideProgressDialog();
        }
    }

    /**
     * 当请求数据返回失败时调用该方法，显示提示信息
     *
     * @param msg 提示信息
     */
    public void showErrorInfo(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 显示加载动画
     */
    public void showProgressDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
            mWaitDialog.setCancelable(false);
        }
        // Shows the dialog only if it is not already showing, so repeated calls keep a single
        // visible dialog.
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideProgressDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 获取显示在该布局中的 fragment
     *
     * @param contentId fragment 所在布局 ID
     * @return 布局中的 fragment
     */
    public BaseFragment getCurrentFragment(@IdRes int contentId) {
        // Returns null for an empty container; a fragment there that is not a BaseFragment makes
        // the cast throw ClassCastException.
        return (BaseFragment) getSupportFragmentManager().findFragmentById(contentId);
    }

    /**
     * 获取显示在当前容器中的 fragment
     *
     * @return 当前 fragment
     */
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContentId());
    }

    /**
     * 启动新的 fragment
     *
     * @param fragment  新的 fragment
     * @param contentId 显示到哪个容器中
     */
    public void startFragment(BaseFragment fragment, @IdRes int contentId) {
        // Same stacking as startFragmentAnimations, but without animations and in the given
        // container.
        BaseFragment _CurrentFragment = getCurrentFragment(contentId);
        if (_CurrentFragment != null) {
            _CurrentFragment.setUserVisibleHint(false);
        }
        String _NewFragmentName = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction().add(contentId, fragment, _NewFragmentName)
                .addToBackStack(_NewFragmentName)
                .commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);
    }

    /**
     * 启动新的 fragment
     *
     * @param fragment 新的 fragment
     */
    public void startFragment(BaseFragment fragment) {
        startFragment(fragment, getFragmentContentId());
    }

    /**
     * 移出最后一个 fragment
     */
    public void popBackStack() {
        // Hides the keyboard, then pops from the default fragment container.
        InputMethodUtil.hideSoftInputMethod(this);
        popBackStack(getFragmentContentId());
    }

    /**
     * 清空所有的 fragment
     */
    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // Pops synchronously one entry at a time until the back stack count reaches 0.
        while (manager.getBackStackEntryCount() != 0) {
            manager.popBackStackImmediate();
        }
    }

    /**
     * 从容器中移出最后一个 fragment
     *
     * @param fragmentContentId 容器 ID
     */
    public void popBackStack(@IdRes int fragmentContentId) {
        // Chooses by back stack size. With 0 entries the activity finishes. With 1 entry the top
        // fragment's onLastFragmentFinish decides, and the entry is not popped. With 2 or more,
        // one entry is popped and the fragment revealed is made visible.
        int _EntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (_EntryCount == 0) {//0
            finish();
        } else if (_EntryCount == 1) {//1
            BaseFragment _Fragment = getCurrentFragment(fragmentContentId);
            Object _Obj = null;
            if (_Fragment != null) {
                _Obj = _Fragment.onLastFragmentFinish();
            }
            // A BaseFragment result is started in the container, or the activity finishes if the
            // container id is 0. An Intent result finishes this activity and then starts the
            // intent. A null result, or no fragment, just finishes.
            if (_Obj != null) {
                if (_Obj instanceof BaseFragment) {
                    BaseFragment _FragmentToStart = (BaseFragment) _Obj;
                    if (fragmentContentId != 0) {
                        startFragment(_FragmentToStart, fragmentContentId);
                    } else {
                        finish();
                    }
                } else if (_Obj instanceof Intent) {
                    Intent _Intent = (Intent) _Obj;
                    finish();
                    startActivity(_Intent);
                } else {
                    // Any other result type throws Error, which catch (Exception) blocks do not
                    // catch.
                    throw new Error("can not handle the result in onLastFragmentFinish");
                }
            } else {
                finish();
            }
        } else {//>1
            // With more than one entry, the container may still be empty. The top fragment's target
            // is read before the pop because the fragment is gone afterwards.
            BaseFragment _Fragment = getCurrentFragment(fragmentContentId);
            BaseFragment _TargetFragment = _Fragment != null ? _Fragment.getTargetResultFragment() : null;
            // popBackStackImmediate, so the next fragment can be looked up right after this line.
            getSupportFragmentManager().popBackStackImmediate();
            // A target fragment gets visibility and its result callback. Otherwise the fragment
            // now on top of the container, if any, is made visible.
            if (_TargetFragment != null) {
                _TargetFragment.setUserVisibleHint(true);
                _TargetFragment.setTargetResult();
            } else {
                BaseFragment _FragmentNew = getCurrentFragment(fragmentContentId);
                if (_FragmentNew != null) {
                    _FragmentNew.setUserVisibleHint(true);
                }
            }
        }
    }

    /**
     * 回退到该类型的 fragment，不移出该 fragment 本身
     *
     * @param clazz fragment 的类型
     */
    public void popBackStack(Class<? extends BaseFragment> clazz) {
        // Flag 0 pops every entry above the most recent entry named after the class and keeps that
        // entry. The pop is asynchronous, unlike popBackStack(int).
        getSupportFragmentManager().popBackStack(clazz.getSimpleName(), 0);
    }

    /**
     * 回退到该类型的 fragment，并移出该 fragment 本身
     *
     * @param clazz fragment 的类型
     */
    public void popBackStackInclusive(Class<? extends BaseFragment> clazz) {
        // POP_BACK_STACK_INCLUSIVE also pops the named entry itself.
        getSupportFragmentManager().popBackStack(clazz.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    /**
     * 获取 fragment 显示的容器 ID
     */
    @IdRes
    protected int getFragmentContentId() {
        // Defaults to the root content view; subclasses may return another container id, or -1 for
        // none.
        return android.R.id.content;
    }


    /**
     * HTTP访问错误提示框
     *
     * @param isNetworkConnected 网络是否连接  true：连接 false：未连接
     */
    public void showNetErrorDialog(boolean isNetworkConnected) {
        // Built once and reused on later calls; onDestroy dismisses it.
        if (mNetTipDialog == null) {
            mNetTipDialog = DialogBuilder.create(this)
                    .setDialogType(true)
                    .setMessage("请检查您的手机网络是否连接")
                    .setPositiveButton("我知道了", null, UIUtil.getColor(R.color.ui_blue)).build();
        }
        mNetTipDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling pops a fragment or finishes.
        InputMethodUtil.hideSoftInputMethod(this);
        super.onBackPressed();
    }


    /**
     * 获取 fragment 的容器 view
     *
     * @return fragment 的容器 view
     */
    public ViewGroup getFragmentContainer() {
        // With a container id of -1, this falls back to the root content view.
        int _ContentId = getFragmentContentId();
        if (_ContentId != -1) {
            return (ViewGroup) findViewById(_ContentId);
        }
        return (ViewGroup) getContentView();
    }
}
