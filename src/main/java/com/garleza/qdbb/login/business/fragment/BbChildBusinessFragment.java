/*
 * Child level of the business-scope picker. newInstance packs the parent goods type id, the title
 * and the path of beans chosen so far into arguments. init reads them, binds the list and asks the
 * presenter for that id's children. Each tap copies the path and appends the tapped bean. It then
 * opens another child level with the longer path, starts the login step on a leaf in first-login
 * mode, or returns the full path as an activity result.
 */
package com.garleza.qdbb.login.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.adapter.BbChildBusinessAdapter;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.business.contract.BbBusinessContract;
import com.garleza.qdbb.login.business.presenter.BbBusinessPresenter;
import com.garleza.ui.views.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 业务范围子界面
 */
public class BbChildBusinessFragment extends BaseLoadFragment<BbBusinessPresenter> implements BbBusinessContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    private BbChildBusinessAdapter mAdapter;
    private String mId;
    /**
     * Set only in init when arguments exist; onItemClick copies it and never changes it in place.
     */
    private List<BbBusinessBean> mBusinessBeans;//持续叠加的实体列表

    private boolean isFirstLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_business;
    }

    @Override
    protected BbBusinessPresenter createPresenter() {
        return new BbBusinessPresenter();
    }

    @Override
    protected void init() {

        UIUtil.setDefaultRecyclerView(mRecycler);
        mAdapter = new BbChildBusinessAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and mBusinessBeans stays null.
        if (bundle != null) {
            // isFirstLogin comes from the host activity's intent, which every level shares, not
            // from this fragment's arguments.
            isFirstLogin = mActivity.getIntent().getBooleanExtra("isFirstLogin", false);

            mId = bundle.getString("ID");
            mTitleView.setMiddleText(bundle.getString("title"));

            // A missing key yields null, which is handled below as an empty path;
            // BbBusinessActivity opening a child directly passes no list.
            List<BbBusinessBean> mList = (List<BbBusinessBean>) bundle.getSerializable("businessListBean");
            if (mList != null) {
                mBusinessBeans = mList;
            } else {
                mBusinessBeans = new ArrayList<>();
            }

            mPresenter.queryBusinessItemList(mId);
        }
    }

    @Override
    public void initBusiness(List<BbBusinessBean> bean) {
        // setNewData replaces the adapter's list with the presenter's result.
        mAdapter.setNewData(bean);
    }

    public static BbChildBusinessFragment newInstance(String id, String title, List<BbBusinessBean> troops) {
        BbChildBusinessFragment bbChildBusinessFragment = new BbChildBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("title", title);//标题也需要传递过来
        if (troops != null) {//避免每次传递null相当于清除了实体对象数据
            bundle.putSerializable("businessListBean", (Serializable) troops);
        }
        bbChildBusinessFragment.setArguments(bundle);
        return bbChildBusinessFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BbBusinessBean businessBean = (BbBusinessBean) adapter.getItem(position);

        // Example: with path [A,B] and a tap on C, the next step gets [A,B,C] while this fragment
        // keeps [A,B].
        List<BbBusinessBean> mList = new ArrayList<>();
        mList.addAll(mBusinessBeans);//复制一份，避免改动上一级传来的列表
        mList.add(businessBean);//从上一个页面传递过来的做完拷贝后增加一条lastItem的数据，使数据逐级叠加

        if (businessBean.leafFlag == 1) {//1代表叶子节点类目

            if (isFirstLogin) {//首次登录时进入登录界面
                mActivity.startFragment(BbImmediatelyLoginFragment.newInstance(mList));
            } else {
                // The caller gets the whole path from top level to leaf under businessListBean,
                // unlike the top-level screen, which sends single fields.
                Intent intent = new Intent();
                intent.putExtra("businessListBean", (Serializable) mList);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        } else {
            // A non-leaf opens a deeper level with the longer path in its arguments, and this
            // fragment's own path stays unchanged.
            mActivity.startFragment(BbChildBusinessFragment.newInstance(businessBean.goodsTypeId, businessBean.goodsTypeName, mList));
        }
    }
}
