/*
 * Top-level business-scope screen. init reads isFirstLogin from the host activity's intent and
 * shows the first-login banner when it is set. It then posts the fragment through HandlerUtil, so
 * run later asks the presenter for the children of root id 0. initBusiness splits the result into
 * a merchant section and an ordinary-user section and builds the adapter. onItemClick either moves
 * on in first-login mode or returns the picked type to the caller as an activity result.
 */
package com.garleza.qdbb.login.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.adapter.BbBusinessAdapter;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.business.bean.BbBusinessSectionBean;
import com.garleza.qdbb.login.business.contract.BbBusinessContract;
import com.garleza.qdbb.login.business.presenter.BbBusinessPresenter;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BbBusinessFragment extends BaseLoadFragment<BbBusinessPresenter> implements BbBusinessContract.View, BaseQuickAdapter.OnItemClickListener, Runnable {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.ll_first_login)
    LinearLayout mLlFirstLogin;

    private BbBusinessAdapter mAdapter;

    private boolean isFirstLogin;

    @Override
    protected void init() {
        // Read from the activity's intent, not from fragment arguments;
        // BbBusinessActivity.startActivity always puts this extra.
        isFirstLogin = mActivity.getIntent().getBooleanExtra("isFirstLogin", false);
        if (isFirstLogin) {
            mLlFirstLogin.setVisibility(View.VISIBLE);
        }

        UIUtil.setDefaultRecyclerView(mRecycler);
        mTitleView.setMiddleText("业务范围");
        // The query is deferred: the fragment is posted as a Runnable, and run() makes the request
        // instead of init.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected BbBusinessPresenter createPresenter() {
        return new BbBusinessPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_business;
    }


    @Override
    public void run() {
        // Root-level types are fetched by passing "0" as the parent id.
        mPresenter.queryBusinessItemList("0");
    }

    @Override
    public void initBusiness(List<BbBusinessBean> bean) {
        //商家用户排在普通用户前面
        List<BbBusinessSectionBean> userRegisterFlag = new ArrayList<>();//商家用户列表
        List<BbBusinessSectionBean> userCommonFlag = new ArrayList<>();//普通用户列表

        // Each list starts with its own header row, so both section headers show even when no item
        // falls into a section.
        userRegisterFlag.add(new BbBusinessSectionBean(true, "商家服务类", "商家服务类业务选择注册后，系统将直接免费帮您发布一条信息在平台上展示。"));
        userCommonFlag.add(new BbBusinessSectionBean(true, "普通用户类", "普通用户类业务选择注册后不会在平台发布您相关的信息，您可在需要情况下自主发布相关消息。"));
        for (BbBusinessBean item : bean) {
            // registerFlag 1 goes to the merchant section, and any other value goes to ordinary
            // users. Example: flags [0,1,0] for items a,b,c merge to header1, b, header2, a, c.
            if (item.registerFlag == 1) {
                // Each bean is wrapped as a fresh copy, so the section holds its own object,
                // separate from the presenter's list.
                userRegisterFlag.add(new BbBusinessSectionBean(new BbBusinessBean(item.goodsTypeId, item.goodsTypeName,
                        item.parentId, item.registerFlag, item.skipType, item.leafFlag, item.goodsTypeIconUrl)));
            } else {
                userCommonFlag.add(new BbBusinessSectionBean(new BbBusinessBean(item.goodsTypeId, item.goodsTypeName,
                        item.parentId, item.registerFlag, item.skipType, item.leafFlag, item.goodsTypeIconUrl)));
            }
        }
        userRegisterFlag.addAll(userCommonFlag);//相加两个列表数据，普通用户列表数据置底
        // A new adapter is built on every call, so the click listener below is set again each
        // time.
        mAdapter = new BbBusinessAdapter(userRegisterFlag);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // position indexes the merged list, header rows included.
        BbBusinessSectionBean section = mAdapter.getItem(position);
        BbBusinessBean bean = section.t;
        // Header taps do nothing; section.t is only used for item rows.
        if (!section.isHeader) {
            //进入下一级
            //首次登录时必须选业务到最后一级才能注册
            if (bean.leafFlag == 1 && isFirstLogin) {//1代表叶子节点类目

                List<BbBusinessBean> businessBeans = new ArrayList<>(1);
                businessBeans.add(bean);
                mActivity.startFragment(BbImmediatelyLoginFragment.newInstance(businessBeans));
            } else if (isFirstLogin) {
                List<BbBusinessBean> businessBeans = new ArrayList<>();
                businessBeans.add(bean);
                mActivity.startFragment(BbChildBusinessFragment.newInstance(bean.goodsTypeId, bean.goodsTypeName, businessBeans));
            } else {
                // Outside first login, any item, leaf or not, is returned as separate extras. The
                // leaf flag travels under the key leftFlag, which readers must use.
                Intent intent = new Intent();
                intent.putExtra("goodsTypeId", bean.goodsTypeId);
                intent.putExtra("goodsTypeName", bean.goodsTypeName);
                intent.putExtra("parentId", bean.parentId);
                intent.putExtra("registerFlag", bean.registerFlag);
                intent.putExtra("skipType", bean.skipType);
                intent.putExtra("leftFlag", bean.leafFlag);//1代表叶子节点类目
                mActivity.setResult(Activity.RESULT_OK, intent);
                // Finishing delivers the result to the activity that called startActivityForResult
                // with its requestCode.
                mActivity.finish();
            }
        }
    }


}
