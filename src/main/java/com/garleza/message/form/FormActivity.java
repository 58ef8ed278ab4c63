/*
 * Shows a web form page in the base web activity, choosing its url from the launching intent, and
 * exposes a JavaScript bridge named Android through which the page can return a filled form to the
 * caller, open contract invoices, switch company, or pick and view suppliers. onCreate resolves
 * mUrl and, for pages of WEB_IP's origin, writes user cookies before the base class is created;
 * initData installs the bridge for such pages. Supplier picks come back as a PcWindowsItemUiBean
 * event, which onMessageEvent turns into JSON and passes to the page's supplierListFun.
 * onPageFinished and shouldOverrideUrlLoading keep mWebIpPage current, and each bridge method
 * returns at once while it is false.
 */
package com.garleza.message.form;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.EaseUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.invoices.activity.InvoicesContractMainActivity;
import com.garleza.message.form.bean.UpSupplierDataBean;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.my.setting.contract.MyCreatSuccessContract;
import com.garleza.my.setting.presenter.MyCreateSuccessPresenter;
import com.garleza.projectcost.PCMainActivity;
import com.garleza.projectcost.PcSelectListActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.activity.BaseWebActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

@Router({"qdDefH5Form"})
public class FormActivity extends BaseWebActivity implements MyCreatSuccessContract.View {
    // Values of the "type" intent extra that select a fixed page; any other value, including the
    // default 0 given to parseInt, takes the page from the "url" extra.
    private static final int TYPE_SEND_FORM = 1;
    private static final int TYPE_FILE_BOX = 2;
    private MyWebView mWebView;
    private String mUrl;
    // Used both as intent extra keys and as the key names inside the to_user cookie's JSON.
    private static final String TO_USER_ID = "toUserId";
    private static final String TO_USER_NAME = "toUserName";
    // Set by contractConventionLink and read by onMessageEvent to tag each picked supplier with
    // its cost type.
    private String mSupplierType;


    private TitleView mTitleView;
    // Last selection received in onMessageEvent; contractConventionLink passes it to the picker
    // and builds a fresh bean only when none has been received yet.
    private PcWindowsItemUiBean selectBean;
    // The bridge acts only while the shown page shares WEB_IP's origin: a link or redirect to an
    // http(s) page of another origin turns it off before that page loads, and each finished page
    // (also one reached with back) sets it again from its own url.
    private volatile boolean mWebIpPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String toUserId = intent.getStringExtra(TO_USER_ID);
        String toUserName = intent.getStringExtra(TO_USER_NAME);
        int type = FormatUtil.parseInt(intent.getStringExtra("type"), 0);
        switch (type) {
            case TYPE_SEND_FORM:
                mUrl = ApiDefine.WEB_IP + "mobile/formAssistant/index";
                break;
            case TYPE_FILE_BOX:
                mUrl = ApiDefine.WEB_IP + "mobile/formAssistant/fileBox";
                break;
            default:
                mUrl = intent.getStringExtra("url");
                if (!HttpRequestUtil.isContainsHttp(mUrl)) {
                    mUrl = ApiDefine.WEB_IP + mUrl;
                }
                break;
        }

        // Only a page of WEB_IP's origin gets the cookies carrying the target user and the stored
        // user info, and they are written once mUrl is known.
        if (isWebIpUrl(mUrl)) {
            synCookies(
                    "to_user=" + StringUtil.getFormatJson(TO_USER_ID, toUserId, TO_USER_NAME, toUserName),
                    "user_info=" + SpUtil.getUserInfoToJson()
            );
        }

        // mUrl has to be set before this call, because getUrl hands it to the base class.
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive picker events; onDestroy unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected String getUrl() {
        return mUrl;
    }

    private static boolean isWebIpUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(String.valueOf(ApiDefine.WEB_IP));
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }


    @Override
    protected View getTitleView() {
        // Kept in a field because initData changes its margin and onReceivedTitle sets its text.
        mTitleView = new TitleView(this);
        mTitleView.setWhiteTypeTitle(false);
        return mTitleView;
    }

    @Override
    protected void initData(final MyWebView webView) {
        this.mWebView = webView;
        // Sends page console output to Logcat under the Webview tag, with the line number and
        // source id.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.d("Webview", message + " -- From line " + lineNumber + " of " + sourceID);
            }
        });
        // The cast requires the title view's parent to be a LinearLayout; the 1 dp bottom margin
        // is written into the params object the view already holds.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleView.getLayoutParams();
        params.bottomMargin = DisplayUtil.dip2px(1);

        // Page script sees this bridge as Android. It is added only when the starting URL passes
        // isWebIpUrl, and its methods do nothing while mWebIpPage is false.
        if (isWebIpUrl(mUrl)) {
            webView.addJavascriptInterface(new JavaScriptInterface(), "Android");
        }
    }

    @Override
    protected void shouldOverrideUrlLoading(WebView view, String url) {
        // A url for which isContainsHttp is false leaves the flag unchanged here.
        if (HttpRequestUtil.isContainsHttp(url) && !isWebIpUrl(url)) {
            mWebIpPage = false;
        }
        super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected void onReceivedTitle(WebView view, String title) {
        // The page's own title becomes the middle text of the title bar.
        mTitleView.setMiddleText(title);
    }

    @Override
    public void changeCompanySuccess(UserInfo data) {
        // The new user info is saved first, and its IM user name and password are then used to log
        // in again.
        SpUtil.updateLoginInfo(data);
        EaseUtil.getInstance().login(data.getImUserName(), data.getImUserPwd());
    }


    // Its methods run on a WebView thread rather than the UI thread, which is why mWebIpPage is
    // volatile and each method reads it first.
    public class JavaScriptInterface {
        /**
         * Called by a form in HTML to submit data to this class.
         */
        @JavascriptInterface
        public void formSend(String formUrl, String headIcon, String formTitle, String formTypeName, String content) {
            if (!mWebIpPage) return;
            // The result carries formTypeName under "formType" and headIcon under "formTypeUrl";
            // finish then returns it to the activity that started this one for a result.
            Intent intent = new Intent();
            intent.putExtra("formType", formTypeName);
            intent.putExtra("formTypeUrl", headIcon);
            intent.putExtra("formTitle", formTitle);
            intent.putExtra("formUrl", formUrl);
            intent.putExtra("content", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void contractInvoiceLink(String mContractId, String mContractName, String mProjectId) {
            if (!mWebIpPage) return;
            // Opens the invoices screen for the given contract and project without closing this
            // page.
            InvoicesContractMainActivity.startActivity(FormActivity.this, mContractId, mContractName, mProjectId, 1);
        }

        @JavascriptInterface
        public void changeCompany(String companyId) {
            if (!mWebIpPage) return;
            // A new presenter is made and attached on every call; its result arrives through
            // changeCompanySuccess, which this activity implements.
            MyCreateSuccessPresenter mPresenter = new MyCreateSuccessPresenter();
            mPresenter.attach(FormActivity.this);
            mPresenter.changeCompany(companyId);
        }


        @JavascriptInterface
        public void contractConventionLink(String selectBeanJson, String supplierType, String mProjectId) {
            if (!mWebIpPage) return;
            // Kept for onMessageEvent, which tags the suppliers picked next with this type.
            mSupplierType = supplierType;
            if (selectBean == null) {
                selectBean = new PcWindowsItemUiBean("供应商", 3);
            }
            Intent intent = new Intent(FormActivity.this, PcSelectListActivity.class);
            intent.putExtra("bean", selectBean);
            // supplierType must be a decimal integer string; otherwise Integer.parseInt throws and
            // the picker is not opened.
            intent.putExtra("type", Integer.parseInt(supplierType));
            intent.putExtra("projectId", mProjectId);
            intent.putExtra("next", true);
            startActivityForResult(intent, 10086);
        }

        /*
         * Opens the supplier details for the suppliers of the given type.
         */
        @JavascriptInterface
        public void lookXq(String supplierList, String supplierType, String mProjectId) {
            if (!mWebIpPage) return;
            //arg 1
            Type listType = new TypeToken<List<UpSupplierDataBean>>() {
            }.getType();
            // supplierList must be a JSON array of UpSupplierDataBean objects.
            List<UpSupplierDataBean> list = new Gson().fromJson(supplierList, listType);
            List<UpSupplierDataBean> tempList = new ArrayList<>();
            // Keeps only suppliers whose costType equals supplierType as strings: with costTypes
            // "1", "2", "1" and supplierType "1", two entries remain, in their original order.
            for (UpSupplierDataBean upSupplierDataBean : list) {
                if (supplierType.equals(upSupplierDataBean.costType)) {
                    tempList.add(upSupplierDataBean);
                }
            }
            //arg 2
            PcWindowsItemUiBean uiBean = new PcWindowsItemUiBean("供应商", 3);
            ArrayList<PcWindowsItemUiBean.ValueBean> valueBeanList = new ArrayList<>();
            // Each kept supplier becomes a ValueBean holding its id and name, the same shape
            // onMessageEvent reads from picker events.
            for (UpSupplierDataBean bean : tempList) {
                PcWindowsItemUiBean.ValueBean valueBean = new PcWindowsItemUiBean.ValueBean();
                valueBean.id = bean.supplierId;
                valueBean.value = bean.supplierName;
                valueBeanList.add(valueBean);
            }
            uiBean.valueBeans = valueBeanList;

            Intent intent = new Intent(FormActivity.this, PCMainActivity.class);
            intent.putExtra("projectId", mProjectId);
            // The same integer-string rule for supplierType applies here.
            intent.putExtra("supplierType", Integer.parseInt(supplierType));
            intent.putExtra("bean", uiBean);
            startActivity(intent);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Request code 1 is the image picker, and only the first picked image is uploaded;
                // request code 2 is a camera result.
                TakePhotoImageBean imagePickerPath = TakePhotoViewUtil.getImagePickersPath(data, true).get(0);
                uploadImage(imagePickerPath.path);
            } else if (requestCode == 2) {
                TakePhotoImageBean pathResult = TakePhotoViewUtil.getCameraResultPath(data, true);
                uploadImage(pathResult.path);
            }
        }
    }


    // Entries from each picker event are appended and not removed in this class, so arg1 sent to
    // the page lists every supplier picked since the activity started.
    private List<UpSupplierDataBean> upSupplierDataBeans = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(PcWindowsItemUiBean event) {
        //将PcWindowsItemUiBean 传到h5 上去
        try {
            // Stored so the next contractConventionLink passes this selection to the picker.
            selectBean = event;
            for (PcWindowsItemUiBean.ValueBean valueBean : event.valueBeans) {
                UpSupplierDataBean bean = new UpSupplierDataBean();
                // String concatenation turns a null mSupplierType into the text "null".
                bean.costType = mSupplierType + "";
                bean.supplierId = valueBean.id;
                bean.supplierName = valueBean.value;
                upSupplierDataBeans.add(bean);
            }
            String json1 = GsonUtil.getJson(upSupplierDataBeans);
            String json2 = GsonUtil.getJson(event);
            // The page receives one object such as {"arg1":[suppliers],"arg2":{event}}, serialized
            // and then quoted as a JavaScript string literal, so supplierListFun gets a string to
            // parse rather than an object.
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray(json1);
            json.put("arg1", jsonArray);
            JSONObject jsonObject = new JSONObject(json2);
            json.put("arg2", jsonObject);
            String data = json.toString();
            // pass the data as an escaped string literal so quotes in it cannot break the script
            mWebView.evaluateJavascript("javascript:supplierListFun(" + JSONObject.quote(data) + ")", null);
        } catch (Exception e) {
            // Any JSON or conversion failure only prints the stack trace, and the page is then not
            // called.
            e.printStackTrace();
        }
    }

    @Override
    protected void showSelectImageDialog() {
        TakePhotoViewUtil.createSelectedImageDialog(this, null, 1, 1, 2).show();
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebIpPage = isWebIpUrl(url);
        // Every finished page sets RESULT_OK without data, so leaving by back after a page has
        // loaded still reports OK; formSend sets its own result with the form data just before
        // finishing.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery of picker events to onMessageEvent.
        EventBusUtil.unregister(this);
    }
}
