/*
 * Shows why an enterprise shop is worth having and lets the user upgrade to one. init reads the
 * authentication level and shop name from the intent, fills the two tip texts with two-style
 * spans, and picks a verified or unverified icon for the company certificate row. The upgrade
 * button calls the presenter only when the level is 2; otherwise it shows an authentication
 * dialog. On success the activity posts a refresh event, returns RESULT_OK to its caller and
 * closes.
 */
package com.garleza.store.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.StorePageEventBean;
import com.garleza.store.StoreUtil;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.store.shop.contract.StoreUpShopContract;
import com.garleza.store.shop.presenter.StoreUpShopPresenter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.text.MySpannable;

/**
 * 个人升级为企业店铺
 */
public class StoreUpShopActivity extends BaseLoadActivity<StoreUpShopPresenter>
        implements StoreUpShopContract.View {
    @BindView(R.id.tv_tip_1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip_2)
    TextView mTvTip2;
    @BindView(R.id.tv_company_certificate)
    TextView mTvCompanyCertificate;
    //0-未认证 1-个人 2-企业
    private int mAuthFlag;
    private String mShopName;


    @Override
    protected StoreUpShopPresenter createPresenter() {
        return new StoreUpShopPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Defaults to 0, unverified, so a launch without the extra always leads to the dialog
        // branch.
        mAuthFlag = intent.getIntExtra("authenFlag", 0);
        // Null if the extra is absent; it is passed to upShop unchanged.
        mShopName = intent.getStringExtra("shopName");
        mTvTip1.setText(getSpan("发布信息的可信度\n", "实名后才可以在平台上发布信息呦"));
        mTvTip2.setText(getSpan("平台服务优先级\n", "平台将为您提供更为优质的客户服务"));
        // Only level 2 gets the verified icon; levels 0 and 1 both get the unverified one.
        int res = mAuthFlag == 2 ? R.mipmap.store_ic_dui : R.mipmap.store_ic_unverified;
        // setCompoundDrawables puts the icon at the start and draws it with whatever bounds the
        // drawable already has.
        mTvCompanyCertificate.setCompoundDrawables(UIUtil.getDrawable(res), null, null, null);
    }

    /**
     * Builds a two-part text: the first line in #404040 at 14sp, the rest in the gray resource
     * colour at 12sp. sp2px is needed because AbsoluteSizeSpan's int constructor takes pixels.
     */
    private MySpannable getSpan(String text, String text2) {
        return new MySpannable(text, new ForegroundColorSpan(Color.parseColor("#404040")),
                new AbsoluteSizeSpan(DisplayUtil.sp2px(14)))
                .append(text2, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a)),
                        new AbsoluteSizeSpan(DisplayUtil.sp2px(12)));
    }

    @OnClick(R.id.btn_upgrade_now)
    void upgradeNowClick() {
        if (mAuthFlag == 2) {
            // The shop name from the intent is the only argument; the result comes back through
            // upShopSuccess.
            mPresenter.upShop(mShopName);
        } else {
            String title = "创建个人店铺需要您先进行个人认证";
            String msg = "\n请返回到“我的认证”进行个人认证，认证完成后点击创建个人店铺即可完成创建。";
            StoreUtil.getAuthDialog(this, title, msg)
                    .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EventBusUtil.post(new StorePageEventBean(5));
                        }
                    }, UIUtil.getColor(R.color.ui_blue)).setNegativeButton("暂不创建", null)
                    .build().show();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_upgrade_company_shop;
    }

    @Override
    public void upShopSuccess() {
        EventBusUtil.post(new StoreMyRefreshEventBean());
        // RESULT_OK tells a caller that used startActivityForResult that the upgrade succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
