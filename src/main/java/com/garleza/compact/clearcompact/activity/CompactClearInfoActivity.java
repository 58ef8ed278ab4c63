/*
 * Shows one contract's settlement summary with its settlement records below it, and lets the user
 * apply for settlement. Loading starts with the contract: queryContractDetail asks the presenter
 * for it by id. initContractInfo then stores the result, fills the header texts, records
 * settlementState and queries the settlement list for that contract. The stored state decides what
 * submitClick does. When the apply screen returns successfully, the detail is reloaded and
 * RESULT_OK is passed back to the caller. If opened with showApproveDetail true, the submit button
 * stays hidden and the record and detail clicks open view-only screens.
 */
package com.garleza.compact.clearcompact.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactUtil;
import com.garleza.compact.clearcompact.adapter.CompactClearInfoAdapter;
import com.garleza.compact.clearcompact.bean.CompactClearInfoListBean;
import com.garleza.compact.clearcompact.bean.CompactClearInfoUploadBean;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;
import com.garleza.compact.clearcompact.contract.CompactClearInfoContract;
import com.garleza.compact.clearcompact.presenter.CompactClearInfoPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.workflow.util.WorkflowUtil;

/**
 * Description : 结算合同信息
 */
public class CompactClearInfoActivity extends BaseListActivity<CompactClearInfoPresenter> implements CompactClearInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the settlement status and amount rows; it is shown only when the contract has a
     * non-zero settlement amount.
     */
    @BindView(R.id.ll1)
    LinearLayout mLl1;

    @BindView(com.garleza.compact.R.id.tv_title)
    TextView mTvTitle;

    @BindView(com.garleza.compact.R.id.tv_create_user)
    TextView mTvCreateUser;

    @BindView(com.garleza.compact.R.id.tv_money)
    TextView mTvMoney;

    @BindView(com.garleza.compact.R.id.tv_settlement_money)
    TextView mTvSettlementMoney;

    @BindView(com.garleza.compact.R.id.tv_status)
    TextView mTvStatus;

    @BindView(com.garleza.compact.R.id.tv_status1)
    TextView mTvStatus1;

    @BindView(com.garleza.compact.R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private CompactClearInfoAdapter mAdapter;

    private View mHeaderView;

    private String mMenuName;

    private String mContractId;

    /**
     * When true the screen is read-only: there is no submit button, and approval screens open in
     * show mode. It defaults to false when the extra is absent, as it is when the screen is opened
     * through startActivity.
     */
    private boolean mShowApproveDetail;

    /**
     * Checked in onActivityResult against the request that opened CompactClearApplyActivity.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 合同数据
     */
    private CompactInfoBean mCompactInfoBean;

    /**
     * 结算状态
     */
    private int mSettlementState;

    @Override
    protected void initData() {
        mTvSubmit.setText("申请结算");
        Intent intent = getIntent();
        mMenuName = intent.getStringExtra("menuName");
        mContractId = intent.getStringExtra("ID");
        mShowApproveDetail = intent.getBooleanExtra("showApproveDetail", false);
        // The submit button is made visible and clickable only outside read-only mode.
        // UIUtil.isFastClick filters out rapid repeated taps.
        if(!mShowApproveDetail) {
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UIUtil.isFastClick()) submitClick();
                }
            });
        }
        queryContractDetail();
    }

    private void queryContractDetail() {
        mPresenter.queryContractDetailById(mContractId);
    }

    /**
     * 查询结算记录
     */
    private void querySettlementList() {
        // The contract id comes from the loaded detail, so nothing is queried until
        // initContractInfo has run.
        if (mCompactInfoBean != null) {
            CompactClearInfoUploadBean uploadBean = new CompactClearInfoUploadBean();
            uploadBean.contractId = mCompactInfoBean.contractId;
            mPresenter.querySettlementList(uploadBean);
        }
    }

    /**
     * A new adapter is built on each call, but the header inflated the first time is kept in
     * mHeaderView and reattached, so its label is set only once. setHeaderAndEmpty(true) keeps the
     * header visible while the record list is empty.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new CompactClearInfoAdapter();
        if (mHeaderView == null) {
            mHeaderView = View.inflate(this, com.garleza.compact.R.layout.compact_activity_contract_info_head, null);
            TextView tvInfo = (TextView) mHeaderView.findViewById(com.garleza.compact.R.id.tv_info);
            tvInfo.setText("结算记录");

        }
        mAdapter.setHeaderView(mHeaderView);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    /**
     * Paging and refreshing reload the contract detail rather than the records, and the page
     * number is ignored. The record list is queried afterwards from initContractInfo.
     */
    @Override
    protected void onLoad(int page) {
        queryContractDetail();
    }

    @Override
    protected CompactClearInfoPresenter createPresenter() {
        return new CompactClearInfoPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.compact_activity_clear_info;
    }

    /**
     * 提交点击
     */
    private void submitClick() {
        // Does nothing until the detail has loaded. States 0 and 4 open the apply screen for a
        // result, and state 1 reports that settlement is in progress. Any other value, for example
        // 3, reports that settlement is already finished.
        if (mCompactInfoBean != null) {
            // 0 未结算、4 已驳回时可以申请结算，1 为结算中
            if (mSettlementState == 0 ||
                    mSettlementState == 4) {
                Intent intent = new Intent(this, CompactClearApplyActivity.class);
                intent.putExtra("contractId", mCompactInfoBean.contractId);
                intent.putExtra("menuName", mMenuName);
                intent.putExtra("compactSumTotal", mCompactInfoBean.sumTotal);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (mSettlementState == 1) {
                showErrorInfo("合同结算中，暂无法申请结算");
            } else {
                showErrorInfo("合同已结算完成，无法申请结算");
            }

        }
    }


    /**
     * Opens the routed contract detail screen for this contract and passes on the read-only flag.
     * It is ignored until the detail has loaded.
     */
    @OnClick(2131820849)
    void infoClick() {
        if (mCompactInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", mCompactInfoBean.contractId);
            bundle.putInt("menuId", 2030200);
            bundle.putBoolean("isRemoveWorkFlow", false);
            bundle.putBoolean("showApproveDetail", mShowApproveDetail);
            RouterUtil.startActivity(this, "workContractDetail", bundle);
        }
    }

    /**
     * Used by CompactClearListActivity. No showApproveDetail extra is set, so the screen opens
     * with submitting enabled.
     */
    public static void startActivity(Activity activity, String id, String menuName, int requestCode) {
        Intent intent = new Intent(activity, CompactClearInfoActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("menuName", menuName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initContractInfo(CompactInfoBean compactInfoBean) {
        mCompactInfoBean = compactInfoBean;
        mTvInfo.setText("详情");
        // setFlags replaces every existing paint flag with the underline flag alone.
        mTvInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvTitle.setText(mCompactInfoBean.contractName);
        mTvCreateUser.setText(String.format("合同发起人：  %s", mCompactInfoBean.createUser));
        mTvMoney.setText(String.format("合同金额：  %s", FormatUtil.formatMoneyUnit(mCompactInfoBean.sumTotal)));
        // A non-zero settlement amount, for example "1500.00", switches to the two-row layout with
        // status and amount. A zero amount shows only the single status line.
        if(FormatUtil.parseDouble(mCompactInfoBean.settlementMoney) != 0) {
            mLl1.setVisibility(View.VISIBLE);
            mTvStatus.setVisibility(View.GONE);
            mTvStatus1.setText(String.format("结算状态：  %s", CompactUtil.getSettlementName(mCompactInfoBean.settlementState)));
            mTvSettlementMoney.setText(String.format("结算金额：  %s", FormatUtil.formatMoneyUnit(mCompactInfoBean.settlementMoney)));
        } else {
            mLl1.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(String.format("结算状态：  %s", CompactUtil.getSettlementName(mCompactInfoBean.settlementState)));
        }

        mSettlementState = compactInfoBean.settlementState;
        // The button colour follows the same states that submitClick accepts: 0 and 4 get the
        // active colour, the others grey. The button stays clickable either way, and submitClick
        // explains the refusal.
        if(mSettlementState == 0 || mSettlementState == 4) {
            mTvSubmit.setTextColor(UIUtil.getColor(com.garleza.compact.R.color.ui_btn_color));
        } else {
            mTvSubmit.setTextColor(UIUtil.getColor(com.garleza.compact.R.color.ui_gray_9a));
        }

        querySettlementList();
    }

    /**
     * Only a successful return from the apply screen triggers a reload. Setting RESULT_OK here
     * lets the list screen that started this one reload after it closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            queryContractDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are settlement records. In read-only mode the approval screen opens in show mode;
        // otherwise the start variant is used with an extra argument of 1.
        CompactClearInfoListBean bean = (CompactClearInfoListBean) adapter.getData().get(position);
        if(mShowApproveDetail) {
            WorkflowUtil.showApproveActivity(this, CompactClearApplyDetailActivity.class, bean.settlementId, 2070100);
        } else {
            WorkflowUtil.startApproveActivity(this, CompactClearApplyDetailActivity.class, bean.settlementId, 2070100, 1);
        }
    }
}
