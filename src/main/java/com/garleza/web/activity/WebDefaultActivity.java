/*
 * Opens a general-purpose web page whose URL, title and optional protocol type come from intent
 * extras. The extras are read before super.onCreate, so they are already set when the base class
 * setup asks for the URL and title. When a type is given, the protocol detail is fetched, and its
 * protocolUrl is loaded once initProtocolData receives it.
 */
package com.garleza.web.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.bean.WebProtocolBean;
import com.garleza.web.contract.WebDefaultContract;
import com.garleza.web.presenter.WebDefaultPresenter;

/**
 * Desc:辅助使用的H5
 */
@Router("qdDefH5")
public class WebDefaultActivity extends BaseWebActivity implements WebDefaultContract.View {

    private WebDefaultPresenter mPresenter;
    private String mType;
    private String mUrl;
    private String mTitle;
    /**
     * Separate from the base class's title field; getTitleView creates it once, and the page title
     * may fill it later.
     */
    private TitleView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getUrl() {
        return mUrl;
    }

    @Override
    protected void initData(MyWebView webView) {
        // Without a type extra no presenter is created, and only the url extra is loaded.
        if (mType != null) {
            mPresenter = new WebDefaultPresenter();
            mPresenter.attach(this);
            mPresenter.getProtocolDetail(mType);
        }
    }

    @Override
    protected View getTitleView() {
        if(mTitleView == null){
            mTitleView = new TitleView(this);
            mTitleView.setWhiteTypeTitle(false);
        }
        if(mTitle != null){
            mTitleView.setMiddleText(mTitle);
        }
        return mTitleView;
    }

    @Override
    public void initProtocolData(WebProtocolBean data) {
        loadUrl(data.protocolUrl);
    }

    @Override
    protected void onReceivedTitle(WebView view, String title) {
        // The page's own title is shown only when no title extra was passed.
        if(TextUtils.isEmpty(mTitle)&& mTitleView != null)
            mTitleView.setMiddleText(title);
    }
}
