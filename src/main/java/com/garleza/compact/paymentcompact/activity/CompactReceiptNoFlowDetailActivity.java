/*
 * Shows a contract receipt that has no approval flow. startActivity stores the receipt id under
 * the extra key "contractId", and init reads it back. init then builds a RecyclerView whose
 * TakeFileListAdapter carries a header with four rows and posts this Runnable so run() queries the
 * presenter by that id. initReceiptDetail fills the rows and the attachment list, and onDestroy
 * removes the posted callback.
 */
package com.garleza.compact.paymentcompact.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.compact.paymentcompact.contract.CompactReceiptDetailNoApproveContract;
import com.garleza.compact.paymentcompact.presenter.CompactReceiptDetailNoApprovePresenter;
import com.garleza.mq.R;
import com.garleza.takephotoview.TakeFileListAdapter;
import com.garleza.ui.views.TableLinearLayout;

public class CompactReceiptNoFlowDetailActivity extends BaseLoadActivity<CompactReceiptDetailNoApprovePresenter> implements CompactReceiptDetailNoApproveContract.View, Runnable {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Holds the receipt id read from the intent, even though the extra key is named "contractId".
     */
    private String mId;
    private TakeFileListAdapter mAdapter;
    private View mHeaderView;

    private TableLinearLayout mTllReceiptType;
    private TableLinearLayout mtllStage;
    private TableLinearLayout mTllThisReceiptMoney;
    private TableLinearLayout mTllRemark;

    @Override
    protected CompactReceiptDetailNoApprovePresenter createPresenter() {
        return new CompactReceiptDetailNoApprovePresenter();
    }

    @Override
    protected void init() {
        // The key must stay identical to the one startActivity writes, or mId is null and the
        // query runs without an id.
        mId = getIntent().getStringExtra("contractId");
        UIUtil.setDefaultRecyclerView(mRecycler);

        mAdapter = new TakeFileListAdapter(false);
        // The header is inflated against mRecycler with attachToRoot false, so it gets the list's
        // layout params while the adapter attaches it.
        mHeaderView = LayoutInflater.from(this).inflate(com.garleza.compact.R.layout.compact_activity_receipt_detail_not_flow, mRecycler, false);

        mAdapter.setHeaderView(mHeaderView);
        // With this flag the header stays visible even when the attachment list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mRecycler.setAdapter(mAdapter);

        // The rows are looked up in the inflated header, not in the activity layout, because they
        // live inside the adapter's header.
        mTllReceiptType = mHeaderView.findViewById(com.garleza.compact.R.id.tll_receipt_type);
        mtllStage = mHeaderView.findViewById(com.garleza.compact.R.id.tll_stage);
        mTllThisReceiptMoney = mHeaderView.findViewById(com.garleza.compact.R.id.tll_this_receipt_money);
        mTllRemark = mHeaderView.findViewById(com.garleza.compact.R.id.tll_remark);

        // The query is posted only after the header rows exist, since initReceiptDetail writes
        // into them.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.compact_dialog_receipt_detail;
    }

    @Override
    public void initReceiptDetail(CompactReceiptDetailBean bean) {
        mAdapter.setNewData(bean.attachList);

        // Only four receipt fields are shown here: amount, remark, receipt type and stage name.
        mTllThisReceiptMoney.setRightText(bean.currentReceiptTotal);
        mTllRemark.setRightText(bean.remark);
        mTllReceiptType.setRightText(bean.receiptTypeName);
        mtllStage.setRightText(bean.stageTypeName);
        // 设置附件列表
        mAdapter.setNewData(bean.attachList);
    }

    /**
     * 启动 收款详情
     */
    public static void startActivity(Context context, String contractReceiptId) {
        // The receipt id travels as the "contractId" extra that init reads.
        Intent intent = new Intent(context, CompactReceiptNoFlowDetailActivity.class);
        intent.putExtra("contractId", contractReceiptId);
        context.startActivity(intent);
    }

    @Override
    public void run() {
        // The guard skips the query when the presenter is null.
        if (null != mPresenter)
            mPresenter.queryFeeContractReceiptById(mId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing this Runnable cancels a delayed query still waiting to run.
        HandlerUtil.remove(this);
    }
}
