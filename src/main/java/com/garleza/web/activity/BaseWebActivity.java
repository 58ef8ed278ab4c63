/*
 * Shows a web page inside an activity with an optional title bar and a loading overlay, and leaves
 * the URL and any extra setup to subclasses. init creates the presenter, builds the WebView and
 * its layout, lets the subclass run initData, and then loads the URL. Navigation goes through
 * MyWebViewClient into shouldOverrideUrlLoading, which turns certain URL prefixes into native
 * actions such as dialing, SMS, login or image upload, and loads every other URL. Results go back
 * to the page as JavaScript calls on $qdMethod, and a weak handler delays hiding the loading view
 * and posts the user info after login.
 */
package com.garleza.web.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garleza.base.BaseApp;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.delegate.LoadViewHelper;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.base.util.WeakHandler;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.R;
import com.garleza.web.contract.BaseWebContract;
import com.garleza.web.presenter.BaseWebPresenter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public abstract class BaseWebActivity extends BaseActivity implements BaseWebContract.View {
    protected static final String ANDROID = "Android";

    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 2;
    /**
     * Message codes for mWeakHandler: 1 hides the loading view and 2 pushes the stored user info
     * into the page.
     */
    private static final int HIDE_LOADING_WHAT = 1;
    private static final int SET_USER_INFO_WHAT = 2;

    private BaseWebPresenter mBasePresenter;
    private LoadViewHelper mLoadViewHelper;
    private MyWebView mWebView;
    private View mTitleView;
    /**
     * Phone number kept between callPhone and the permission result that arrives in
     * requestPermissionCallback.
     */
    private String mMobile;
    /**
     * Name of the page's JavaScript callback, taken from the most recent uploader URL;
     * uploadFileSuccess calls $qdMethod by this name.
     */
    private String mUploadFunctionName;

    /**
     * Both cases touch the loading view or the WebView, and returning true marks the message as
     * handled.
     */
    private WeakHandler mWeakHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case HIDE_LOADING_WHAT:
                    if (mLoadViewHelper != null) {
                        mLoadViewHelper.hideLoading();
                    }
                    break;
                case SET_USER_INFO_WHAT:
                    // Uses the user info saved by SpUtil, not the object passed to loginSuccess,
                    // and hands it to the page as a quoted JSON string.
                    evaluateJavascript("$qdMethod.loginAgain('" + GsonUtil.getJson(SpUtil.getUserInfo()) + "')");
                    break;
            }
            return true;
        }
    });

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource is given, because initContentView builds the view tree in code.
        return 0;
    }

    @Override
    protected void init() {
        mBasePresenter = new BaseWebPresenter();
        mBasePresenter.attach(this);

        // Order matters: mWebView must exist before initContentView adds it, and initData runs
        // before loadUrl so anything the subclass sets up there is in place before the first page
        // starts loading.
        String url = getUrl();
        initWebView();
        initContentView(mWebView);

        initData(mWebView);
        loadUrl(url);
    }

    /**
     * 加载DetailUrl
     */
    protected void loadUrl(String url) {
        // A null or empty URL loads nothing, so a subclass can call loadUrl again later once it
        // has a URL.
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i(url);
            mWebView.loadUrl(url);
        }
    }

    /**
     * 设置ContentView
     */
    protected void initContentView(MyWebView webView) {
        LinearLayout cRoot = new LinearLayout(this);
        cRoot.setBackgroundResource(R.color.ui_def_bg);
        cRoot.setOrientation(LinearLayout.VERTICAL);
        // When a title view is present it gets the fixed title_height, and the WebView fills the
        // rest of the vertical layout.
        cRoot.setFitsSystemWindows(true);
        mTitleView = getTitleView();
        if (mTitleView != null) {
            cRoot.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.title_height)));
        }
        // The root is set as the content view first, and the WebView is added to the already
        // attached root afterwards.
        setContentView(cRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cRoot.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private MyWebView initWebView() {
        // Returns the existing WebView, so a repeated call does not replace its clients or
        // settings.
        if(mWebView != null){
            return mWebView;
        }
        mWebView = new MyWebView(this);
        mWebView.setWebViewClient(new MyWebViewClient(this));
        mWebView.setWebChromeClient(new MyChromeViewClient());
        mWebView.setLayoutParams(getWebViewLayoutParams());
        WebSettings webSettings = mWebView.getSettings();
        // On KitKat and later images load together with the page. On older versions they are held
        // back, and onPageFinished turns them on once the page is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page is on only when LogUtil reports a debuggable build.
            WebView.setWebContentsDebuggingEnabled(LogUtil.isApkDebugable());
        }
        return mWebView;
    }

    /**
     * 标题栏，子类可重写，返回null时不显示标题栏
     */
    protected View getTitleView() {
        // Returns the cached title view, or on the first call a new TitleView with the default
        // title background.
        if (null != mTitleView) {
            return mTitleView;
        } else {
            TitleView titleView = new TitleView(this);
            titleView.setBackgroundResource(R.color.ui_title_bg);
            return titleView;
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setDefaultTitle(String title) {
        // Does nothing if the title bar is turned off or has been replaced by a view that is not a
        // TitleView.
        if (mTitleView != null) {
            if (mTitleView instanceof TitleView) {
                TitleView titleView = (TitleView) mTitleView;
                titleView.setMiddleText(title);
            }
        }
    }

    /**
     * 重写ViewGroup的布局属性
     *
     * @return
     */
    public ViewGroup.LayoutParams getWebViewLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 获取访问的Url
     *
     * @return
     */
    protected abstract String getUrl();

    /**
     * 除了设置 WebView 以外做的事情，在此初始化
     *
     * @param mWebView
     */
    protected abstract void initData(MyWebView mWebView);

    /**
     * ####################### 上传图片 ##########################
     */
    protected void showSelectImageDialog() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... imgs) {
        // Only the first list of uploaded items is sent; a null or empty varargs array sends
        // nothing to the page.
        if (imgs == null || imgs.length == 0)
            return;

        BaseResponse response = new BaseResponse();
        // The list is wrapped in a BaseResponse with code "1" and serialized with Gson, so a
        // functionName of onUpload yields $qdMethod.onUpload(<response JSON>).
        response.code = "1";
        response.data = imgs[0];
        evaluateJavascript("$qdMethod." + mUploadFunctionName + "(" + GsonUtil.getJson(response) + ")");
    }

    @Override
    public void uploadError() {

    }

    /**
     * 上传图片
     *
     * @param path
     */
    protected void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            // A null or empty path is ignored, and a single path is sent as a one-item list.
            mBasePresenter.uploadMultipleFile(true, Arrays.asList(path));
        }
    }

    /**
     * ######################### web ui、事件兼容接口 ################################
     */
    private class MyChromeViewClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The page's location request waits on this dialog: OK grants it and Cancel denies it
            // for that origin, and the false third argument means the answer is not remembered.
            new AlertDialog.Builder(BaseWebActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            BaseWebActivity.this.onReceivedTitle(view, title);
        }

        /**
         * Neither openFileChooser overload overrides WebChromeClient; both pass the single-Uri
         * callback to openImageChooserActivity with no multi-Uri callback.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            BaseWebActivity.this.openImageChooserActivity(uploadFile, null);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(
                WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Passes the Uri[] callback on. Returning true tells the WebView that the chooser is
            // handled here, so the subclass has to answer that callback later.
            BaseWebActivity.this.openImageChooserActivity(null, filePathCallback);
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(final long spaceNeeded, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space requested, so a page that needs 1 MB gets a 2 MB quota.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Copies the page's console output to the app log.
            LogUtil.i(consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * 打开图片筛选框
     *
     * @param uploadMsg5Plus
     * @param uploadMsgForAndroid5
     */
    protected void openImageChooserActivity(ValueCallback<Uri> uploadMsg5Plus, ValueCallback<Uri[]> uploadMsgForAndroid5) {

    }

    /**
     * WebView 页面加载回调
     */
    private static class MyWebViewClient extends WebViewClient {
        /**
         * Held weakly so the WebView's client does not keep a destroyed activity alive, which is
         * why each callback checks for null.
         */
        private final WeakReference<BaseWebActivity> mWr;
        /**
         * Stays true only until the first page starts, so the loading view appears for the initial
         * load and not for later navigations.
         */
        private boolean mIsFirst = true;

        public MyWebViewClient(BaseWebActivity baseWebH5Activity) {
            mWr = new WeakReference<>(baseWebH5Activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            BaseWebActivity baseWebActivity = mWr.get();
            if (baseWebActivity != null) {
                baseWebActivity.shouldOverrideUrlLoading(view, url);
            }
            // Always returns true, so the WebView never navigates on its own: the activity's
            // shouldOverrideUrlLoading either handles the prefix or calls view.loadUrl itself. If
            // the activity is gone, the navigation is dropped.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based callback exists only on Lollipop and later. It takes the URL
            // string and follows the same path as the string version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url;
                BaseWebActivity baseWebActivity = mWr.get();
                if (baseWebActivity != null) {
                    url = request.getUrl().toString();
                    LogUtil.i(url);
                    baseWebActivity.shouldOverrideUrlLoading(view, url);
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            LogUtil.e(error.toString());
            BaseWebActivity baseWebActivity = mWr.get();
            if (baseWebActivity != null) {
                // The subclass hook runs first, then the loading view is hidden so an error does
                // not leave it showing.
                baseWebActivity.onReceivedError(webView, request, error);
                baseWebActivity.hideLoading();
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            BaseWebActivity baseWebActivity = mWr.get();
            if (baseWebActivity != null) {
                if (mIsFirst) {
                    baseWebActivity.showLoading();
                }
                mIsFirst = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Completes the pre-KitKat path from initWebView by turning image loading on once the
            // page has finished.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }

            BaseWebActivity baseWebActivity = mWr.get();
            if (baseWebActivity != null) {
                baseWebActivity.onPageFinished(view, url);
                baseWebActivity.hideLoading();
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of letting it proceed.
            handler.cancel();
        }
    }

    /**
     * Hook for subclasses, called from MyWebViewClient.onPageFinished just before the loading view
     * is hidden.
     */
    protected void onPageFinished(WebView view, String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped before the WebView is torn down.
        if (mBasePresenter != null) {
            mBasePresenter.detach();
            mBasePresenter = null;
        }

        if (mWebView != null) {
            // Removes the interface registered under ANDROID and both clients, clears history and
            // cache, and takes the WebView out of its parent. It then destroys the WebView and
            // drops the reference, so onPause and onResume see null afterwards.
            mWebView.removeJavascriptInterface(ANDROID);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * 设置WebView cookie
     */
    protected void synCookies(String... cookies) {
        // Every cookie goes to ApiDefine.WEB_IP: first the caller's non-empty values, then the
        // device model, app version, app id and source.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookies != null) {
            for (String s : cookies) {
                if (!TextUtils.isEmpty(s))
                    cookieManager.setCookie(ApiDefine.WEB_IP, s);
            }
        }
        cookieManager.setCookie(ApiDefine.WEB_IP, "clientName=" + Build.MODEL);
        cookieManager.setCookie(ApiDefine.WEB_IP, "appVersion=" + DevicesUtil.getVersionName());
        cookieManager.setCookie(ApiDefine.WEB_IP, "app_id=" + SpUtil.getAppId());

        // Client type 1 maps to from_source=10, and any other value maps to 20.
        int type = SpUtil.getClientType() == 1 ? 10 : 20;
        cookieManager.setCookie(ApiDefine.WEB_IP, "from_source=" + type);
        // Flushes the cookies through CookieSyncManager so the WebView can see them.
        CookieSyncManager.getInstance().sync();
    }

    // 页面加载出错时回调，子类可重写
    protected void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

    }

    /***************************************************************************************************************************/

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Pauses and resumes the WebView together with the activity, once it exists.
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != mWebView) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    // Back on ACTION_DOWN steps back in the page history, or finishes the activity
                    // when there is no history left. Other keys and actions go to the superclass.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                        return true;
                    }
                    break;
                }
            }
            return super.onKeyDown(keyCode, event);
        }
        // With no WebView, any key press finishes the activity and is consumed.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    protected void reloadUrl() {
        if (mWebView != null) {
            // Calls getUrl again, so the URL the subclass returns at this moment is the one
            // loaded.
            mWebView.loadUrl(getUrl());
        }
    }

    protected void onReceivedTitle(WebView view, String title) {
    }

    protected void shouldOverrideUrlLoading(WebView view, String url) {
        // Matches prefixes in order and loads any unmatched URL in the WebView. Any exception,
        // such as a missing part after a colon, is caught and printed, so a malformed link does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            try {
                if (url.startsWith("rrcc://call")) {
                    String mobile = Uri.parse(url).getQueryParameter("phone");
                    callPhone(mobile);
                } else if (url.startsWith("sms:")) {
                    // Splits on colons: sms:123:hi gives the number 123 and the body hi, while
                    // sms:123 gives no body.
                    String[] objs = url.split(":");
                    PhoneUtil.sendSms(this, objs[1], (objs.length > 2) ? objs[2] : null);
                } else if (url.startsWith("qq:")) {
                    PhoneUtil.qqTo(this, url.split(":")[1]);
                } else if (url.startsWith("share:")) {
                    PhoneUtil.share(this, url.split(":")[1]);
                } else if (url.startsWith("rrcc://loginExpired")) {
                    // 登录过期
                    mBasePresenter.login();
                } else if (url.startsWith("rrcc://uploader")) {
                    // 上传图片
                    Uri uri = Uri.parse(url);
                    // The uploader link names the page's callback, which is kept for
                    // uploadFileSuccess before the subclass's image dialog opens.
                    mUploadFunctionName = uri.getQueryParameter("functionName");
                    showSelectImageDialog();
                } else {
                    view.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 调用电话
     *
     * @param mobile 电话号码
     */
    protected void callPhone(String mobile) {
        this.mMobile = mobile;
        // The number is dialed only if requestPermissionCallback later reports that the permission
        // was granted.
        mBasePresenter.requestPermission(this, new String[]{Manifest.permission.CALL_PHONE});
    }

    protected void evaluateJavascript(String method) {
        // Before KitKat the script runs as a javascript: URL. From KitKat on it is evaluated
        // directly, and its return value is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl("javascript:" + method);
        } else {
            mWebView.evaluateJavascript("javascript:" + method, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * 拼接传进来的Value,以","分隔
     *
     * @param args 需要拼接的参数
     * @return String
     */
    protected String getSpliceParams(Object... args) {
        // Quotes each value and joins them with commas, using "" for a null or empty value, then
        // strips line breaks; for example ("a", null, 5) gives "a","","5".
        int end = args.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < end; i++) {
            Object j = args[i];
            if (j != null && !TextUtils.isEmpty(j.toString()))
                sb.append("\"").append(j).append("\"");
            else
                sb.append("\"\"");
            if (i != end - 1)
                sb.append(",");
        }
        return sb.toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
    }

    /******************************************** other interfaces *****************************************/

    @Override
    public void requestPermissionCallback(boolean isAgree) {
        if (isAgree && !TextUtils.isEmpty(mMobile)) {
            PhoneUtil.dial(this, mMobile);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadViewHelper == null) {
            // The helper is created once, on first use, over the content view, which must be a
            // FrameLayout. Its top margin is the title height plus the status bar height, so the
            // title stays visible above the overlay.
            FrameLayout frameLayout = (FrameLayout) getContentView();
            mLoadViewHelper = new LoadViewHelper(frameLayout);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = UIUtil.getDimen(R.dimen.ui_title_height) + StatusBarUtil.getStatusBarHeightByVersion(this);
            mLoadViewHelper.setLayoutParams(params);
        }
        mLoadViewHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding is not done at once but posted to mWeakHandler with a 500 ms delay.
        mWeakHandler.sendEmptyMessageDelayed(HIDE_LOADING_WHAT, 500);
    }

    @Override
    public void loginSuccess(UserInfo data) {
        // 同步cookies
        synCookies("user_info=" + GsonUtil.getJson(data));
        // The page is asked to log in again after the cookies are synced, using the user info read
        // from SpUtil.
        mWeakHandler.sendEmptyMessage(SET_USER_INFO_WHAT);
    }
}
