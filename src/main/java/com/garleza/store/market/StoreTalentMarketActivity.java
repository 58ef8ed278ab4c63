package com.garleza.store.market;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.pay.PayDialog;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.lighten.activity.StoreLightenProductListActivity;
import com.garleza.store.lighten.activity.StoreLightenTipActivity;
import com.garleza.store.publish.activity.StorePublishSuccessActivity;
import com.garleza.store.publish.bean.StoreBaseUploadBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.store.publish.contract.StorePublishContract;
import com.garleza.store.publish.presenter.StorePublishPresenter;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.R;
import com.garleza.web.activity.BaseWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用途:人才市场
 */
@Router("storeTalentMarket")
public class StoreTalentMarketActivity extends BaseWebActivity implements StorePublishContract.View {

    /**
     * Intent key for the page path. It is relative to "mobile/", so a value of
     * "recruitment/myRecruitment" loads IP + "mobile/recruitment/myRecruitment".
     */
    public static final String URL = "url";//打开的页面url
    private static final String TYPE_ID = "typeId";//分页的id
    private static final String TYPE_NAME = "typeName";//分页的名字
    public static final String POST_INFO = "post_info";//岗位信息
    private static final String IP = ApiDefine.WEB_IP;
    /**
     * Path segments of the two recruitment publish pages. setRightText compares them as
     * "/talentMarket/" + segment, and paymentSuccess looks for them anywhere in the current page
     * URL.
     */
    private static final String RECRUITMRENT_PART = "recruitmrentPartTime"; //兼职
    private static final String RECRUITMRENT_FULL = "recruitmrentFullTime"; //全职
    private static final String PUBLISH_CHANGE = "0";
    private static final String SHOW_DATA = "show_data";//展示的数据
    public static final String USE_HELP = "use_help";//使用帮助
    private static final String SKIP_TYPE = "skipType";
    private static final String HANDLE_TYPE_PUBLISH_PAY = "rrcc://publishPay";//购买套餐
    private static final String HANDLE_TYPE_IMMEDIATELY_PAY = "rrcc://immediatelyPay";//立即支付
    private static final String HANDLE_TYPE_NAV_BUTTON = "rrcc://navButton";//设置标题右按钮
    private static final String HANDLE_TYPE_CLOSE_WINDOW = "rrcc://closeWindow";//关闭当前页面
    private static final String HANDLE_TYPE_CALL = "rrcc://call";//拨打电话
    /**
     * Request codes that tell onActivityResult which screen returned. Only results with RESULT_OK
     * are handled.
     */
    private static final int LIGHTEN_REQUEST_CODE = 3;
    private static final int CAMERA_REQUEST_CODE = 2;//相机选择
    private static final int ALBUM_REQUEST_CODE = 1;//相册选择
    private static final int PUBLISH_SUCCESS_REQUEST_CODE = 4;//最终支付页，支付成功调用JS
    private String mPostInfo; //岗位信息
    private String mTypeId;//分页的id
    private String mTypeName;//分页的名字
    private String mUrl;
    private TitleView mTitleView;
    private MyWebView mWebView;
    private String mShowData;//业务类型
    /**
     * Publish entry mode. It is 0 by default, takes the int extra "publishPage" (1 in the shown
     * branches), and becomes 2 when the same key holds the string "publishPageMessage".
     */
    private int mPublishPageStart;
    /**
     * Sent to the page as the skip_type cookie. It starts from the intent only on the
     * myRecruitment page, and payment, immediatelyPay and lightUp later overwrite it.
     */
    private String mLightSkipType; //点亮类型
    /**
     * Read when the right button is clicked, not when it is created, so a later navButton link
     * changes what the existing listener does.
     */
    private String mTitleUrl;//上面的按钮url
    /**
     * Numeric skip type from the last pay link. It goes to the presenter's payment call and to the
     * success screen's extras.
     */
    private int mCurrentSkipType;//套餐支付类型
    private String mPublishId;//发布id
    private String mPublishFlag;
    private String mSkipType;
    private String mHandleType;//事件处理类型
    /**
     * Created at most once, by setRightText, and reused afterwards.
     */
    private View.OnClickListener mTitleRightClickListener;
    private StorePublishPresenter mPresenter;
    private String useHelp; //使用帮助学习
    /**
     * Clears the WebView's back history. It is posted through HandlerUtil after payment
     * completion, and the null check covers a post that runs before initData has set the view.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWebView != null) {
                mWebView.clearHistory();
            }
        }
    };

    /**
     * Set by the realName bridge method and consumed once by onResume, which clears the flag
     * before posting the reload.
     */
    private boolean mRefreshOnResume;//返回页面时刷新

    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            reloadUrl();
        }
    };

    /**
     * 打开一个页面,html相对路径从mobile开始
     */
    public static void startActivity(Context activity, String url, String typeId, String typeName) {
        // url is always stored. Empty typeId or typeName are left out, so onCreate reads null for
        // them and synCookies sends no type_id cookie.
        Intent intent = new Intent(activity, StoreTalentMarketActivity.class);
        intent.putExtra(URL, url);

        if (!TextUtils.isEmpty(typeId)) {
            intent.putExtra(TYPE_ID, typeId);
        }
        if (!TextUtils.isEmpty(typeName)) {
            intent.putExtra(TYPE_NAME, typeName);
        }
        activity.startActivity(intent);
    }

    /**
     * Maps a detail skip type to a page. 41 and 42 open post details and 43 and 44 open resume
     * details. Example: skipType 43 with id "7" opens "talentMarket/resumeDetails/7". Any other
     * value opens nothing.
     */
    public static void startActivity(Context activity, int skipType, String id) {
        String publishId = id;
        String url = null;
        switch (skipType) {
            case 41:
            case 42:
                url = "talentMarket/postDetails/";
                break;
            case 43:
            case 44:
                url = "talentMarket/resumeDetails/";
                break;
        }
        // url is still null for unmapped skip types, so no activity is started.
        if (!TextUtils.isEmpty(url)) {
            startActivity(activity, url + publishId, null, null);
        }
    }


    /**
     * 打开一个页面,html相对路径从mobile开始
     */
    public static void startActivityType(Context activity, String url, String typeId, String typeName, String showData, String skipType) {
        // Same as the first startActivity, plus the optional showData and skipType extras. Each
        // extra is put only when it is non-empty.
        Intent intent = new Intent(activity, StoreTalentMarketActivity.class);
        intent.putExtra(URL, url);

        if (!TextUtils.isEmpty(typeId)) {
            intent.putExtra(TYPE_ID, typeId);
        }
        if (!TextUtils.isEmpty(showData)) {
            intent.putExtra(SHOW_DATA, showData);
        }
        if (!TextUtils.isEmpty(typeName)) {
            intent.putExtra(TYPE_NAME, typeName);
        }
        if (!TextUtils.isEmpty(skipType)) {
            intent.putExtra(SKIP_TYPE, skipType);
        }
        activity.startActivity(intent);
    }

    @Override
    protected String getUrl() {
        return IP + "mobile/" + mUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate. If the base class calls getUrl, getTitleView or
        // initData while it is being created, these fields are already set.
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(URL);
        mTypeId = intent.getStringExtra(TYPE_ID);
        mTypeName = intent.getStringExtra(TYPE_NAME);
        mShowData = intent.getStringExtra(SHOW_DATA);
        mSkipType = intent.getStringExtra(SKIP_TYPE);
        mPostInfo = intent.getStringExtra(POST_INFO);
        useHelp = intent.getStringExtra(USE_HELP);
        mPublishPageStart = intent.getIntExtra("publishPage", 0);

        // The same "publishPage" key is read as an int and as a String. An Intent extra holds only
        // one type, and getIntExtra returns the default 0 when the stored value is a String, so
        // the String check below supplies mode 2.
        String publishPageValue = intent.getStringExtra("publishPage");

        if (!TextUtils.isEmpty(publishPageValue)) {
            if (publishPageValue.equals("publishPageMessage")) {
                mPublishPageStart = 2;
            }
        }

        // Only the myRecruitment page takes its skip type from the launch intent. Other pages get
        // mLightSkipType later from pay links or lightUp.
        if (TextUtils.equals(mUrl, "recruitment/myRecruitment")) {
            mLightSkipType = intent.getStringExtra(SKIP_TYPE);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Builds "name=value" cookie strings from the stored user info, the saved province and city,
     * and the launch fields, then passes them to the inherited synCookies(String[]). Values that
     * are empty are skipped, so the page never gets a blank cookie.
     */
    private void synCookies() {
        ArrayList<String> cookies = new ArrayList<>();
        cookies.add("user_info=" + SpUtil.getUserInfoToJson());
        SharedPreferences sp = SpUtil.createSp();
        String cityName = sp.getString("cityName", "");
        String cityId = sp.getString("cityId", "");
        String pId = sp.getString("provinceId", "");
        String pName = sp.getString("provinceName", "");

        if (!TextUtils.isEmpty(pName)) {
            cookies.add("province_name=" + pName);
        }
        if (!TextUtils.isEmpty(pId)) {
            cookies.add("province_id=" + pId);
        }

        // city_name is sent only together with city_id. A saved name without an id produces
        // neither cookie.
        if (!TextUtils.isEmpty(cityId)) {
            cookies.add("city_id=" + cityId);

            if (!TextUtils.isEmpty(cityName)) {
                cookies.add("city_name=" + cityName);
            }
        }

        if (!TextUtils.isEmpty(mTypeId)) {
            cookies.add("type_id=" + mTypeId);
        }

        if (!TextUtils.isEmpty(mShowData)) {
            cookies.add("show_data=" + mShowData);
        }
        if (!TextUtils.isEmpty(mPostInfo)) {
            cookies.add("resume_info=" + mPostInfo);
        }
        if (!TextUtils.isEmpty(mLightSkipType)) {
            cookies.add("skip_type=" + mLightSkipType);
        }
        synCookies(cookies.toArray(new String[cookies.size()]));
    }

    @Override
    protected View getTitleView() {
        // The help page gets a title with a colored background. All other pages use the non-white
        // title style.
        if (TextUtils.equals(USE_HELP, useHelp)) {
            mTitleView = new TitleView(this);
            mTitleView.setBackgroundResource(R.color.ui_title_bg);
        } else {
            mTitleView = new TitleView(this);
            mTitleView.setWhiteTypeTitle(false);
        }
        return mTitleView;
    }

    @Override
    protected void initData(MyWebView webView) {
        // The presenter is attached before the bridge is added and before payment links can
        // arrive, because payment and immediatelyPay call it without a null check. onDestroy
        // detaches it.
        mPresenter = new StorePublishPresenter();
        mPresenter.attach(this);
        // The cast requires the title view to already hold LinearLayout.LayoutParams at this
        // point. The 1dp bottom margin is applied to that existing params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleView.getLayoutParams();
        params.bottomMargin = DisplayUtil.dip2px(1.0F);
        mWebView = webView;
        synCookies();
        // Page scripts reach the JavaScriptInterface methods through the global name "Android".
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "Android");
    }


    @Override
    public void publishSuccess(String backUrl) {


    }

    @Override
    public void initDetailData(StoreBaseUploadBean data) {

    }

    @Override
    public void initFeeInfo(StoreFeeStateBean data) {

    }

    @Override
    protected void showSelectImageDialog() {
        // Asks for a single image (count 1). Album and camera results come back under their own
        // request codes.
        TakePhotoViewUtil.createSelectedImageDialog(this, null, 1, ALBUM_REQUEST_CODE, CAMERA_REQUEST_CODE).show();
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        mTitleView.setMiddleText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results return here without any handling, including results from the
        // lighten and publish-success screens.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // Only the first picked image is passed to the inherited uploadImage.
                List<TakePhotoImageBean> list = TakePhotoViewUtil.getImagePickersPath(data, true);
                uploadImage(list.get(0).path);
                break;
            case CAMERA_REQUEST_CODE:
                TakePhotoImageBean bean = TakePhotoViewUtil.getCameraResultPath(data, true);
                uploadImage(bean.path);
                break;
            case LIGHTEN_REQUEST_CODE:
                // Cookies are rebuilt first because lightUp changed mLightSkipType, and the reload
                // then sends the new skip_type cookie.
                synCookies();
                mWebView.reload();
                break;
            // After the success screen returns: mode 1 closes this page and mode 0 calls
            // payCompleted(). Any other mode calls payCompleted(1), schedules the history clear,
            // removes the right text, then reloads and re-syncs cookies.
            case PUBLISH_SUCCESS_REQUEST_CODE:
                if (mPublishPageStart == 1) {
                    finish();
                } else if (mPublishPageStart == 0) {
                    evaluateJavascript("$qdMethod.payCompleted()");
                } else {
                    evaluateJavascript("$qdMethod.payCompleted(1)");
                    HandlerUtil.postDelayed(mRunnable);
                    mTitleView.setRightText((String) null);
                    reloadUrl();
                    synCookies();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Records every rrcc link, including ones that match none of the handlers below. Those
        // unmatched links fall through to the base class.
        if (url.startsWith("rrcc://")) {
            mHandleType = url;
        }

        if (url.startsWith(HANDLE_TYPE_PUBLISH_PAY)) {
            payment(url);
        } else if (url.startsWith(HANDLE_TYPE_IMMEDIATELY_PAY)) {
            immediatelyPay(url);
        } else if (url.startsWith(HANDLE_TYPE_NAV_BUTTON)) {
            setRightText(url);
        } else if (url.startsWith(HANDLE_TYPE_CLOSE_WINDOW)) {
            finish();
        } else if (url.startsWith(HANDLE_TYPE_CALL)) {
            final String mobile = Uri.parse(url).getQueryParameter("phone");
            int layoutId = com.garleza.store.R.layout.store_dialog_call_tip;
            if (TextUtils.equals(USE_HELP, useHelp)) {
                layoutId = com.garleza.store.R.layout.store_dialog_use_help_call_tip;
            }
            View v = View.inflate(this, layoutId, null);
            TextView tvNumber = (TextView) v.findViewById(com.garleza.store.R.id.tv_number);
            tvNumber.setText(StringUtil.getNotNullString(mobile));
            // The close icon is the negative button with no listener. The call button dismisses
            // the dialog first and then dials the number.
            DialogBuilder.create(this).setView(v).setCustomNegativeButton(com.garleza.store.R.id.iv_close, null).setCustomPositiveButton(com.garleza.store.R.id.tv_call, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callPhone(mobile);
                }
            }).build().show();
        } else {
            super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 支付
     *
     * @param url 获取跳转支付的url信息
     */
    private void payment(String url) {
        try {
            Uri uri = Uri.parse(url);
            mPublishFlag = uri.getQueryParameter("publishFlag");
            mPublishId = uri.getQueryParameter("publishId");
            mCurrentSkipType = FormatUtil.parseInt(uri.getQueryParameter("skipType"));
            mLightSkipType = uri.getQueryParameter("skipType");
            PayDialog.OnCancelClickListener cancelClickListener = null;
            // On the myRecruitment page the presenter receives a null cancel listener, so the page
            // gets no cancel callback there.
            if (!TextUtils.equals(mUrl, "recruitment/myRecruitment")) {
                cancelClickListener = new PayDialog.OnCancelClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancel outcome by mode: 2 calls payCompleted(), 1 schedules the history
                        // clear and calls payCompleted(1), and 0 calls payCompleted(1).
                        if (mPublishPageStart == 2) {
                            evaluateJavascript("$qdMethod.payCompleted()");
                        } else if (mPublishPageStart == 1) {
                            HandlerUtil.postDelayed(mRunnable);
                            evaluateJavascript("$qdMethod.payCompleted(1)");
                        } else {
                            evaluateJavascript("$qdMethod.payCompleted(1)");
                        }
                    }
                };
            }
            mPresenter.payment(StoreTalentMarketActivity.this, mPublishId, mCurrentSkipType, cancelClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即支付
     *
     * @param url 获取跳转支付的url信息
     */
    private void immediatelyPay(String url) {
        // Works like payment, but the id comes from "dataPkId" and a cancel listener is passed on
        // every page. Mode 1 here does not clear history.
        try {
            Uri uri = Uri.parse(url);
            mPublishFlag = uri.getQueryParameter("publishFlag");
            mPublishId = uri.getQueryParameter("dataPkId");
            mCurrentSkipType = FormatUtil.parseInt(uri.getQueryParameter("skipType"));
            mLightSkipType = uri.getQueryParameter("skipType");
            PayDialog.OnCancelClickListener cancelClickListener = new PayDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    if (mPublishPageStart == 2) {

                        StoreTalentMarketActivity.this.evaluateJavascript("$qdMethod.payCompleted()");
                    } else if (mPublishPageStart == 1) {

                        StoreTalentMarketActivity.this.evaluateJavascript("$qdMethod.payCompleted(1)");
                    } else {

                        StoreTalentMarketActivity.this.evaluateJavascript("$qdMethod.payCompleted(1)");
                    }
                }
            };
            mPresenter.payment(StoreTalentMarketActivity.this, mPublishId, mCurrentSkipType, cancelClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题右按钮
     *
     * @param url 获取标题右侧按钮需要跳转的页面
     */
    private void setRightText(String url) {
        // Maps the url query value to a label. The two recruitment pages get publish rules, and
        // the enterprise and project show pages get their own labels. Any other value leaves the
        // label null.
        Uri uri = Uri.parse(url);
        //点击右侧按钮后需要跳转的页面
        mTitleUrl = uri.getQueryParameter("url");
        String rightText = null;
        if (TextUtils.equals(mTitleUrl, "/talentMarket/" + RECRUITMRENT_FULL) || TextUtils.equals(mTitleUrl, "/talentMarket/" + RECRUITMRENT_PART)) {
            rightText = "发布规则";
        } else if (TextUtils.equals(mTitleUrl, "/styleDisplay/enterpriseShow")) {
            rightText = "我的企业";
        } else if (TextUtils.equals(mTitleUrl, "/styleDisplay/projectShow")) {
            rightText = "我的项目部";
        }

        // A null label removes the right text. The listener stays registered, and on click it
        // checks mTitleUrl and calls no script for unknown pages.
        mTitleView.setRightText(rightText);
        if (rightText != null && mTitleRightClickListener == null) {
            mTitleRightClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(mTitleUrl, "/talentMarket/" + RECRUITMRENT_FULL) || TextUtils.equals(mTitleUrl, "/talentMarket/" + RECRUITMRENT_PART)) {
                        evaluateJavascript("$qdMethod.publishingRule()");
                    } else if (TextUtils.equals(mTitleUrl, "/styleDisplay/enterpriseShow") || TextUtils.equals(mTitleUrl, "/styleDisplay/projectShow")) {
                        evaluateJavascript("$qdMethod.myEnterprise()");
                    }
                }
            };
            mTitleView.setRightClickListener(mTitleRightClickListener);
        }
    }

    /**
     * Presenter callback after a successful payment. It reads the values that payment or
     * immediatelyPay stored.
     */
    @Override
    public void paymentSuccess(int channelId, String orderId) {
        if (mPublishPageStart == 2) {
            // In mode 2 on a recruitment publish page, the page is refreshed where it is, using
            // the same steps as the mode 2 branch in onActivityResult. Every other case opens the
            // success screen.
            if (mWebView.getUrl().contains(RECRUITMRENT_PART) || mWebView.getUrl().contains(RECRUITMRENT_FULL)) {
                evaluateJavascript("$qdMethod.payCompleted(1)");
                HandlerUtil.postDelayed(mRunnable);
                mTitleView.setRightText((String) null);
                reloadUrl();
                synCookies();
            } else {
                // The success screen gets the skip type, goods id, type id and name, and the entry
                // mode. Its result comes back as PUBLISH_SUCCESS_REQUEST_CODE.
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("skipType", mCurrentSkipType);
                        bundle.putString("goodsId", mPublishId);
                        Intent intent = new Intent(StoreTalentMarketActivity.this, StorePublishSuccessActivity.class);
                        bundle.putString(TYPE_ID, mTypeId);
                        bundle.putString(TYPE_NAME, mTypeName);
                        bundle.putInt("publishPage", mPublishPageStart);
                        intent.putExtras(bundle);
                        StoreTalentMarketActivity.this.startActivityForResult(intent, PUBLISH_SUCCESS_REQUEST_CODE);
                    }
                });
            }
        } else {
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("skipType", mCurrentSkipType);
                    bundle.putString("goodsId", mPublishId);
                    Intent intent = new Intent(StoreTalentMarketActivity.this, StorePublishSuccessActivity.class);
                    bundle.putString(TYPE_ID, mTypeId);
                    bundle.putString(TYPE_NAME, mTypeName);
                    bundle.putInt("publishPage", mPublishPageStart);
                    intent.putExtras(bundle);
                    StoreTalentMarketActivity.this.startActivityForResult(intent, PUBLISH_SUCCESS_REQUEST_CODE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting, so a refresh runs only on the first resume after
        // realName.
        if (mRefreshOnResume && mRefreshRunnable != null) {
            mRefreshOnResume = false;
            HandlerUtil.postDelayed(mRefreshRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed so they cannot reach a destroyed page. Nulling the runnables
        // makes the onResume check fail for any later resume.
        super.onDestroy();
        if (mRunnable != null) {
            HandlerUtil.remove(mRunnable);
            mRunnable = null;
        }
        if (mRefreshRunnable != null) {
            HandlerUtil.remove(mRefreshRunnable);
            mRefreshRunnable = null;
        }
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    /**
     * 为js提供的接口。必须为public，否则网页中无法调用到。
     */
    public class JavaScriptInterface {
        /**
         * 实名认证
         */
        @JavascriptInterface
        public void realName() {
            // A refresh is requested here and runs when this screen resumes after authentication.
            mRefreshOnResume = true;
            // Bridge methods run on a WebView thread, not the main thread. The screen is started
            // without a result, so onResume is where the refresh happens.
            startActivity(new Intent(StoreTalentMarketActivity.this, StoreMyAuthenticationActivity.class));
        }

        /**
         * 咨询聊天
         *
         * @param createUserId 用户id
         * @param createUserName 用户名字
         * @param headerIcon 用户头像
         * @param easemobIm 环信号
         */
        @JavascriptInterface
        public void advisory(String createUserId, String createUserName, String headerIcon, String easemobIm) {
            // Builds a chat route string. Name, IM id and picture are URL-encoded first, so "a b"
            // becomes "a%20b" and cannot break the query string.
            RouterUtil.startActivity(StoreTalentMarketActivity.this, String.format(Locale.getDefault(), "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=1&chatUserPic=%s&hideForm=true", Uri.encode(createUserName), Uri.encode(easemobIm), Uri.encode(headerIcon)));
        }

        /**
         * 点亮
         *
         * @param id 商品id
         * @param skipType 点亮类型
         * @param freeLighten 免费点亮
         */
        @JavascriptInterface
        public void lightUp(String id, int skipType, int freeLighten) {
            // Kept as a String for the skip_type cookie that is re-sent when the lighten screen
            // returns.
            mLightSkipType = String.valueOf(skipType);
            // freeLighten 0 opens the tip screen, and any other value opens the product list.
            Intent intent = new Intent(StoreTalentMarketActivity.this, freeLighten == 0 ? StoreLightenTipActivity.class : StoreLightenProductListActivity.class);
            // skipType is put as an int here, while startActivityType stores the same key as a
            // String.
            intent.putExtra(StoreTalentMarketActivity.SKIP_TYPE, skipType);
            intent.putExtra("goodsId", id);
            // A RESULT_OK return re-syncs cookies and reloads the page in onActivityResult.
            startActivityForResult(intent, LIGHTEN_REQUEST_CODE);
        }
    }

}
