/*
 * Lets the user pick a personal or enterprise shop type, and allows each choice only if the
 * account's authentication level permits it. The level comes from the "authenFlag" intent extra,
 * or, when that extra is missing, from the presenter's entryPersonCenter request, which answers
 * through initPersonCenter. Until one of these sets mAuthFlag, both buttons do nothing. A choice
 * the level does not allow shows an authentication dialog; an allowed one closes this screen and
 * opens StoreSetShopActivity with type 1 or 2.
 */
package com.garleza.store.shop.activity;

import android.content.DialogInterface;

import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.StorePageEventBean;
import com.garleza.store.StoreUtil;
import com.garleza.store.my.bean.StoreMyInfoBean;
import com.garleza.store.my.contract.StoreMyContract;
import com.garleza.store.my.presenter.StoreMyPresenter;

/**
 * 创建店铺
 * 个人店铺 or 企业店铺
 */
public class StoreSelectShopTypeActivity extends BaseLoadActivity<StoreMyPresenter>
        implements StoreMyContract.View {
    //0-未认证 1-个人 2-企业
    private int mAuthFlag = -1;

    @Override
    protected StoreMyPresenter createPresenter() {
        return new StoreMyPresenter();
    }

    @OnClick(R.id.btn_personal)
    void personalStore() {
        // Ignores the tap while the level is still -1, for example before the presenter's reply
        // has arrived.
        if (mAuthFlag == -1) {
            return;
        }
        // Only level 0 blocks a personal shop; levels 1 and 2 both pass, so an enterprise-verified
        // account may also open a personal shop.
        if (mAuthFlag == 0) {
            String title = "创建个人店铺需要您先进行个人认证";
            String msg = "\n请返回到“我的认证”进行个人认证，认证完成后点击创建个人店铺即可完成创建。";
            StoreUtil.getAuthDialog(this, title, msg)
                    .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Posts page event code 5 on the bus; whichever subscriber receives it
                            // decides what happens next.
                            EventBusUtil.post(new StorePageEventBean(5));
                        }
                    }, UIUtil.getColor(R.color.ui_blue)).setNegativeButton("暂不创建", null)
                    .build().show();
        } else {
            // Finishing first takes this chooser off the back stack, so leaving the form does not
            // return here.
            finish();
            StoreSetShopActivity.startActivity(this, 1);
        }
    }

    @OnClick(R.id.btn_enterprise)
    void enterpriselStore() {
        if (mAuthFlag == -1) {
            return;
        }
        // Any level other than 2, including personal level 1, blocks an enterprise shop.
        if (mAuthFlag != 2) {
            String title = "创建企业店铺需要您先进行企业认证";
            String msg = "\n请返回到“我的认证”进行企业认证，认证完成后点击创建企业店铺即可完成创建。";
            StoreUtil.getAuthDialog(this, title, msg)
                    .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EventBusUtil.post(new StorePageEventBean(5));
                        }
                    }, UIUtil.getColor(R.color.ui_blue)).setNegativeButton("暂不创建", null)
                    .build().show();
        } else {
            finish();
            StoreSetShopActivity.startActivity(this, 2);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_dialog_select_shop_type;
    }

    @Override
    protected void init() {
        // A missing extra leaves -1, which triggers the fetch below.
        mAuthFlag = getIntent().getIntExtra("authenFlag", -1);
        if (mAuthFlag == -1) {
            mPresenter.entryPersonCenter();
        }
    }

    @Override
    public void initPersonCenter(StoreMyInfoBean bean) {
        // Once this stores a known level, both buttons start responding.
        mAuthFlag = bean.myAuthenFlag;
    }

}
