/*
 * Lists the other companies the user belongs to and switches to one when it is tapped. The list
 * base class drives loading through onLoad, and the presenter does both the query and the switch.
 * On success the new login info is saved, two events are posted on the event bus, and the screen
 * closes.
 */
package com.garleza.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.message.R;
import com.garleza.message.adapter.ChangeCompanyAdapter;
import com.garleza.message.contract.ChangeCompanyContract;
import com.garleza.message.presenter.ChangeCompanyPresenter;
import com.garleza.message.util.EmptyViewUtil;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * <p>其他企业</p>
 */
public class ChangeCompanyActivity extends BaseListActivity<ChangeCompanyPresenter> implements ChangeCompanyContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in getAdapter. initData uses it, so getAdapter must already have run when initData
     * is called.
     */
    ChangeCompanyAdapter adapter;

    public static void startActivity(final Context context) {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Sets the empty view before the first load, so an empty result shows the "no other
        // company" placeholder.
        adapter.setCustomEmptyView(EmptyViewUtil.setEmptyView(R.mipmap.message_company_empty, "您还未加入其它企业", getRecyclerView()));
        mTitleView.setMiddleText("其他企业");
        onRefresh();
    }

    @Override
    protected ChangeCompanyPresenter createPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        adapter = new ChangeCompanyAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The cast expects every adapter item to be an AppCompanyListBean.
        AppCompanyListBean item = (AppCompanyListBean) baseQuickAdapter.getItem(position);
        mPresenter.changeCompany(item.companyId);
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored, and each load asks the presenter for the whole company list.
        mPresenter.queryMyCompanyList();
    }

    @Override
    public void changeCompanySuccess(UserInfo userInfo) {
        // The login info is stored before the events are posted, so receivers that read it get the
        // newly chosen company.
        SpUtil.updateLoginInfo(userInfo);
        EventBusUtil.post(new AppRefreshEventBean());
        EventBusUtil.post(userInfo);
        finish();
    }
}
