/*
 * Read-only detail screen for one settlement application, opened through the router name
 * compactClearDetail and built on the shared workflow detail base. initData finds the header views
 * and posts this Runnable through HandlerUtil. run asks the presenter for the settlement by mId,
 * and initLoadData calls run directly. initSettlementDetail fills the header and attachment list
 * only on the first load, but refreshes the back-out view and the workflow section on every load.
 * Tapping the contract row opens the contract detail for the id taken from the loaded settlement.
 */
package com.garleza.compact.clearcompact.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.compact.R;
import com.garleza.compact.clearcompact.bean.CompactClearApplyDetailBean;
import com.garleza.compact.clearcompact.contract.CompactClearApplyDetailContract;
import com.garleza.compact.clearcompact.presenter.CompactClearApplyDetailPresenter;
import com.garleza.takephotoview.TakeFileListAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router("compactClearDetail")
public class CompactClearApplyDetailActivity extends BaseWorkFlowDetailActivity<CompactClearApplyDetailPresenter>
        implements CompactClearApplyDetailContract.View, Runnable {
    private TextView mTvContractName;
    /**
     * 合同金额
     */
    private TextView mTvBalanceMoney;
    /**
     * 结算金额
     */
    private TextView mTvSettlementMoney;
    private TextView mTvBalance;
    private TextView mTvRemark;
    private TakeFileListAdapter mAdapter;
    private String mContractId;

    @Override
    protected int getHanderLayoutId() {
        return R.layout.compact_activity_clear_apply_detail;
    }

    @Override
    protected void initData(View rootView) {
        setMyTitle("结算详情");
        mTvContractName = (TextView) rootView.findViewById(R.id.tv_contract_name);
        mTvBalanceMoney = (TextView) rootView.findViewById(R.id.tv_balance_money);
        mTvSettlementMoney = (TextView) rootView.findViewById(R.id.tv_settlement_money);
        mTvBalance = (TextView) rootView.findViewById(R.id.tv_balance);
        mTvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
        // Defers the first query by posting this Runnable. onDestroy removes it so it cannot fire
        // once the screen is gone.
        HandlerUtil.postDelayed(this);
        rootView.findViewById(R.id.rl_contract_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContractId stays null until the settlement loads, so taps before then do
                // nothing.
                if (!TextUtils.isEmpty(mContractId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", mContractId);
                    bundle.putInt("menuId", 2030200);
                    bundle.putBoolean("isRemoveWorkFlow",false);
                    RouterUtil.startActivity(CompactClearApplyDetailActivity.this, "workContractDetail", bundle);
                }
            }
        });
    }

    @Override
    protected CompactClearApplyDetailPresenter createPresenter() {
        return new CompactClearApplyDetailPresenter();
    }

    @NonNull
    @Override
    protected BaseLoadAdapter getAdapter() {
        mAdapter = new TakeFileListAdapter(false);
        return mAdapter;
    }

    @Override
    public void initSettlementDetail(CompactClearApplyDetailBean bean) {
        // Header text and attachments are set only on the first load. Later loads refresh just the
        // back-out state and the workflow section below.
        if (mIsFirstLoad) {
            mTvContractName.setText(bean.contractName);
            mTvBalanceMoney.setText("合同金额：" + FormatUtil.formatMoneyUnit(bean.sumTotal));
            mTvSettlementMoney.setText(FormatUtil.formatMoneyUnit(bean.settlementMoney));
            // difference is shown as received with a ¥ prefix, not through formatMoneyUnit like
            // the other amounts. For example, "120.5" becomes "¥120.5".
            mTvBalance.setText(String.format("¥%s", bean.difference));
            mTvRemark.setText(bean.settlementDesc);
            mAdapter.setNewData(bean.attachList);
            mContractId = bean.contractId;
        }
        initBackOutView(bean.createUserId, bean.state);
        updateWorkFlowUi(bean.createUser,bean.createTime,bean.flowInstance);
    }

    @Override
    public void initLoadData() {
        run();
    }

    @Override
    public void run() {
        // The null check matters because run is called both from the handler post and from
        // initLoadData.
        if (mPresenter != null) {
            mPresenter.querySettlementById(mId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
    }
}
