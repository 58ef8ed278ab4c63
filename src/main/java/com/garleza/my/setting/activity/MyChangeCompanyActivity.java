/*
 * Lists the user's companies and lets them pick one as the main company. The load-more base drives
 * loading through onLoad. Tapping a child view of a non-main row opens a confirmation dialog, and
 * confirming sends that company's id to the presenter. On success the list is reloaded and
 * RESULT_OK is set for the caller.
 */
package com.garleza.my.setting.activity;

import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.model.bean.UserInfo;
import com.garleza.my.R;
import com.garleza.my.setting.adapter.MyChangeCompanyAdapter;
import com.garleza.my.setting.bean.MyCompanyListBean;
import com.garleza.my.setting.contract.MyChangeCompanyContract;
import com.garleza.my.setting.presenter.MyChangeCompanyPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

/**
 * 切换主公司
 */

public class MyChangeCompanyActivity extends BaseLoadMoreActivity<MyChangeCompanyPresenter> implements MyChangeCompanyContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected void initData() {
        ((TitleView) findViewById(R.id.titleView)).setMiddleText("切换主公司");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        MyChangeCompanyAdapter mAdapter = new MyChangeCompanyAdapter();
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored; every load asks for the whole company list.
        mPresenter.queryMyCompanyList();
    }

    @Override
    protected MyChangeCompanyPresenter createPresenter() {
        return new MyChangeCompanyPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MyCompanyListBean item = (MyCompanyListBean) adapter.getItem(position);
        // A null item is skipped. Rows whose mainFlag is not 0 are also ignored, so tapping the
        // current main company does nothing.
        if (item != null && item.mainFlag == 0) {
            DialogBuilder.create(this)
                    .setMessage(String.format("确定是否将“%s”设置为主公司？", item.companyName))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request goes out; the result
                            // comes back through setMainCompanySuccess.
                            mPresenter.setUpMainCompany(item.companyId);
                        }
                    })
                    .build().show();
        }
    }

    @Override
    public void setMainCompanySuccess(UserInfo userInfo) {
        // The returned UserInfo is not used here. Reloading refreshes which row is marked as main,
        // and RESULT_OK tells the opening screen the main company changed.
        initLoadData();
        setResult(RESULT_OK);
    }
}
