/*
 * Hosts two tabs for a one-off reimbursement. Each tab is a OneReimburseFragment that differs only
 * by invoice type. startActivity passes an optional existing detail bean and an approve flag. The
 * pager adapter turns these into per-tab fragment arguments. The activity holds no form data
 * itself: the submit button posts an event, and activity results are forwarded to the fragment on
 * the current tab.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.adapter.BasePagerAdapter;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.bean.InvoiceDetailBean;
import com.garleza.cost.fragment.OneReimburseFragment;
import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

/**
 * 一次性报销（纸质单据与电子发票）
 */
public class OnceActivity extends BaseActivity {

    @BindView(R.id.tv_dept_name)
    TabLayout mTabLayout;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.cb_chrage)
    ViewPager mViewPager;
    @BindView(R.id.tv_unread_msg_number1)
    TextView mTvSubmit;

    /**
     * The tab order sets the invoice type: index 0 becomes type 1 and index 1 becomes type 2.
     */
    private String[] mTabTitles = {"纸质票据", "电子发票"};
    private MyPageAdapter mPageAdapter;

    @Override
    protected void init() {
        // When the extra is absent, the flag defaults to true and the approve title is used.
        boolean isApprove = getIntent().getBooleanExtra("isApprove", true);
        mTitleView.setMiddleText(isApprove ? "一次性报销" : "报销详情");
        mTvSubmit.setText(com.garleza.cost.R.string.ui_save);
        // The full launch extras go to the adapter, which reads the bean and the flag from them.
        mPageAdapter = new MyPageAdapter(getSupportFragmentManager(), mTabTitles, getIntent().getExtras());
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        UIUtil.setDefTabLayout(mTabLayout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_m_activity_once;
    }

    /*提交*/
    @OnClick(R.id.tv_submit)
    void submitData() {
        // Submitting only posts an event, so saving is done by whatever receives
        // OneReimburseFragment.SubmitDataBean.
        EventBusUtil.post(new OneReimburseFragment.SubmitDataBean());
    }

    private static class MyPageAdapter extends BasePagerAdapter {

        /**
         * Fragments are cached by position. Repeated getItem calls, including the one in
         * onActivityResult, get the same instance this adapter created.
         */
        private SparseArray<Fragment> mFragments = new SparseArray<>();
        private InvoiceDetailBean mBean;
        private boolean mIsApprove;

        public MyPageAdapter(FragmentManager fm, String[] titles, Bundle bundle) {
            super(fm, titles);
            if (bundle != null) {
                // Without launch extras, mBean stays null and mIsApprove stays false.
                mBean = bundle.getParcelable("bean");
                mIsApprove = bundle.getBoolean("isApprove", true);
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragments.get(position);
            if (fragment == null) {
                fragment = new OneReimburseFragment();
                Bundle bundle = new Bundle();
                // The position is shifted to a 1-based invoice type, so position 1 gives type 2.
                bundle.putInt("invoiceType", position + 1);
                // The existing detail goes only to the tab that matches its type. For example,
                // invoiceType 2 gives 2 - 1 = 1, so only the second tab gets it.
                if (mBean != null && mBean.invoiceType - 1 == position) {
                    bundle.putParcelable("apply_detail", mBean);
                }
                // A feeTotal of -1.0 means no price is passed. Any other value is given to both
                // tabs, not just the matching one.
                if (mBean != null && mBean.feeTotal != -1.0) {
                    bundle.putDouble("price", mBean.feeTotal);
                }
                bundle.putBoolean("isApprove", mIsApprove);
                fragment.setArguments(bundle);
                mFragments.put(position, fragment);
            }
            return fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the fragment on the visible tab.
        mPageAdapter.getItem(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    public static void startActivity(Activity activity, InvoiceDetailBean bean, boolean isApprove, int requestCode) {
        Intent intent = new Intent(activity, OnceActivity.class);
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        intent.putExtra("isApprove", isApprove);
        activity.startActivityForResult(intent, requestCode);
    }
}
