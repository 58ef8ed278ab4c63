package com.garleza.my.stat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.garleza.base.util.RouterUtil;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.activity.BaseWebActivity;
import com.garleza.workflow.util.ApproveUtil;
import com.garleza.workflow.util.WorkflowUtil;

public class StatWebActivity extends BaseWebActivity {

    private String mUrl;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set before any base-class
        // setup runs.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getUrl() {
        String fullUrl;
        // A relative path such as report/daily becomes WEB_IP + "mobile/report/daily". A url that
        // starts with http is used unchanged, and no cookie is written for it.
        if (!mUrl.startsWith("http")) {
            String userInfo = SpUtil.getUserInfoToJson();
            //把userInfo写入H5的cookie
            synCookies("user_info=" + userInfo);

            fullUrl = ApiDefine.WEB_IP + "mobile/" + mUrl;
        } else {
            fullUrl = mUrl;
        }

        return fullUrl;
    }

    @Override
    protected void initData(MyWebView webView) {
        // A title passed at launch is shown right away; without one, onReceivedTitle later shows
        // the page's own title.
        if (!TextUtils.isEmpty(mTitle)) {
            ((TitleView) getTitleView()).setMiddleText(mTitle);
        }
    }


    private static final String MENU_ID = "menuId";
    private static final String DATA_FLAG = "dataFlag";
    private static final String DATA_PK_ID = "dataPkId";

    /**
     * 判断链接前缀
     */
    @Override
    protected void shouldOverrideUrlLoading(WebView view, String url) {
        // Report links open a native page in place of the web link, and every other url goes to
        // the base handling.
        if (url.startsWith("rrcc://reportDetails")) {
            //跳转原生页面
            Uri uri = Uri.parse(url);
            String menuId = uri.getQueryParameter(MENU_ID);
            String dataPkId = uri.getQueryParameter(DATA_PK_ID);
            // menuId is parsed as an int several times; if it is missing or not numeric, parseInt
            // throws.
            Bundle approveBundle = WorkflowUtil.getApproveBundle(dataPkId, Integer.parseInt(menuId), false);
            String approvePath = ApproveUtil.getApprovePath(Integer.parseInt(menuId), approveBundle);
            //发票统计，单独处理跳转页面
            if (2040701 == Integer.parseInt(menuId)){
                approvePath = "InvoicesDetailsActivity";
                String dataFlag = uri.getQueryParameter(DATA_FLAG);
                boolean IS_DEL =false;
                if (TextUtils.equals("0",dataFlag)){
                    IS_DEL = true;
                }
                approveBundle.putBoolean("IS_DEL",IS_DEL);
            }
            approveBundle.putBoolean("showApproveDetail", true);
            // Record-detail flags are added to the bundle before the route starts, so the target
            // page receives them.
            showDetail(Integer.parseInt(menuId),approveBundle,uri);
            RouterUtil.startActivity(this, approvePath, approveBundle);
        } else {
            super.shouldOverrideUrlLoading(view, url);
        }
    }


    private void showDetail(int menuId, Bundle approveBundle, Uri uri) {
        String isRecordDetails = uri.getQueryParameter("isRecordDetails");
        // Record details are shown only when isRecordDetails is exactly "1".
        boolean showRecord = !TextUtils.isEmpty(isRecordDetails) && TextUtils.equals("1", isRecordDetails);
        boolean expRecord = 3021002 == menuId;
        boolean expRecordAdd = 2040600 == menuId;
        // The record flags and expType are added only for these two menu ids, and only when
        // showRecord is true.
        if (expRecord || expRecordAdd) {
            if (showRecord) {
                String expType = uri.getQueryParameter("expType");
                approveBundle.putBoolean("showRecordDetail", true);
                approveBundle.putString("expType", expType);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        String middleTitle;
        // A title passed at launch always wins over the title reported by the page.
        if (!TextUtils.isEmpty(mTitle)) {
            middleTitle = mTitle;
        } else {
            middleTitle = title;
        }
        ((TitleView) getTitleView()).setMiddleText(middleTitle);
    }


    /**
     * Launches without a title, so the page's own title is used.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, StatWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, StatWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
