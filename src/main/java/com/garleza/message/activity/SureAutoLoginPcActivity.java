/*
 * Asks the user to confirm or refuse a desktop login that the scanner has already sent once. The
 * scanned URL arrives as the "url" extra through startActivity. Each button appends a type
 * parameter and submits the URL again through the presenter. The confirm image sends type=2, while
 * the back arrow and the cancel text send type=0. The screen closes right after submitting and
 * does not wait for the presenter's answer.
 */
package com.garleza.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.message.R;
import com.garleza.message.contract.ScanAutoLoginContract;
import com.garleza.message.presenter.ScanAutoLoginPresenter;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;

/**
 * PC  登录确认界面
 */

public class SureAutoLoginPcActivity extends BaseLoadActivity<ScanAutoLoginPresenter> implements ScanAutoLoginContract.View {
    @BindView(R.id.iv_surelogin)
    ImageView mIvSurelogin;
    @BindView(R.id.tv_canclelogin)
    TextView mTvCanclelogin;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @Override
    protected ScanAutoLoginPresenter createPresenter() {
        return new ScanAutoLoginPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_sure_autologin;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, Color.WHITE);
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the title's back arrow counts as a refusal and sends the same type=0
                // as the cancel button.
                loginNet("&type=0");
            }
        });
        mIvSurelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginNet("&type=2");
            }
        });
        mTvCanclelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginNet("&type=0");
            }
        });
    }

    //追加type参数后提交扫码地址，并关闭页面
    private void loginNet(String str) {
        // The suffix starts with "&" because the scanned URL already carries a query. For example,
        // "...&accessToken=T" becomes "...&accessToken=T&type=2".
        mPresenter.scan(getIntent().getStringExtra("url") + str);
        finish();
    }

    @Override
    public void onScanSuccess(String msg) {
        // The presenter's reply, if it arrives before the screen is gone, is shown through
        // showErrorInfo whether it reports success or not.
        showErrorInfo(msg);
    }

    /**
     * The only place that sets the "url" extra which loginNet reads.
     */
    public static void startActivity(Context srcContext, String url) {
        Intent intent = new Intent(srcContext, SureAutoLoginPcActivity.class);
        intent.putExtra("url", url);
        srcContext.startActivity(intent);
    }

    @Override
    public void onReStart() {

    }
}
