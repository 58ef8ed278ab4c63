/*
 * Collects a new shop's name and introduction, validates them, and asks the presenter to create
 * the shop with the type passed in through startActivity. submitClick checks in this order: the
 * name is present, the name has at least five characters, the introduction is present, and the
 * agreement box is ticked; the first failure shows its message and stops. On success the presenter
 * calls addShopSuccess, which posts a refresh event and a page event. Pressing back opens a
 * confirmation dialog.
 */
package com.garleza.store.shop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.StorePageEventBean;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.store.shop.contract.StoreSetShopContract;
import com.garleza.store.shop.presenter.StoreSetShopPresenter;
import com.garleza.ui.dialog.DialogBuilder;

/**
 * 店铺开通
 */
public class StoreSetShopActivity extends BaseLoadActivity<StoreSetShopPresenter>
        implements StoreSetShopContract.View {
    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.et_store_intro)
    EditText mEtStoreIntro;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    //为店铺类型  1-个人 2-企业
    private int mShopType;

    @Override
    protected StoreSetShopPresenter createPresenter() {
        return new StoreSetShopPresenter();
    }

    @Override
    protected void init() {
        // Defaults to 1, the personal type, when the activity is launched without the extra.
        mShopType = getIntent().getIntExtra("shopType", 1);
        mTvSubmit.setText("完成");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_set_shop;
    }

    @OnClick(R.id.tv_protocol)
    void protocolClick() {
        // Opens the service agreement page through the router, using a route string that carries
        // its type and title.
        RouterUtil.startActivity(this, "qdDefH5?type=qdt_0003&title=《星河开店服务协议》");
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        String storeName = UIUtil.getTextViewStr(mEtStoreName);
        if (TextUtils.isEmpty(storeName)) {
            showErrorInfo("请输入店铺名称");
            return;
        }
        // length() counts UTF-16 units: a two-character name such as 小店 has length 2 and is
        // rejected, while five characters pass.
        if (storeName.length() < 5) {
            showErrorInfo("店铺名称至少五个字");
            return;
        }

        String storeIntro = UIUtil.getTextViewStr(mEtStoreIntro);
        if (TextUtils.isEmpty(storeIntro)) {
            showErrorInfo("请填写店铺简介");
            return;
        }

        boolean isCheck = mCbProtocol.isChecked();
        if (!isCheck) {
            showErrorInfo("请同意星河开店服务协议");
            return;
        }

        // Reached only after all four checks pass; the success path comes back through
        // addShopSuccess.
        mPresenter.addShop(storeName, mShopType, storeIntro);
    }

    /**
     * @param shopType 1-个人 2-企业
     */
    public static void startActivity(Context context, int shopType) {
        Intent intent = new Intent(context, StoreSetShopActivity.class);
        // The key must match the one read in init.
        intent.putExtra("shopType", shopType);
        context.startActivity(intent);
    }

    @Override
    public void addShopSuccess() {
        // Posts a refresh for StoreMyRefreshEventBean subscribers first, then page event code 2.
        EventBusUtil.post(new StoreMyRefreshEventBean());
        EventBusUtil.post(new StorePageEventBean(2));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only when the user confirms
        // in this dialog.
        DialogBuilder.create(this)
                .setMessage("店铺未创建，是否确定返回？")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).build().show();
    }
}
