/*
 * Shows one contract receipt inside the workflow detail screen. initData binds six header rows and
 * posts this Runnable through HandlerUtil, so run() later asks the presenter for the receipt by
 * mId. The result comes back through initReceiptDetail, which fills the rows and the attachment
 * list. For stage type "410004" it also passes creator, state and flow data to the inherited
 * workflow UI. initLoadData repeats the same query, and onDestroy removes the posted callback.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.HandlerUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.compact.paymentcompact.contract.CompactReceiptDetailContract;
import com.garleza.compact.paymentcompact.presenter.CompactReceiptDetailPresenter;
import com.garleza.takephotoview.TakeFileListAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router(value = {"compactReceiptDetail"})
public class CompactReceiptDetailActivity extends BaseWorkFlowDetailActivity<CompactReceiptDetailPresenter> implements
        CompactReceiptDetailContract.View, Runnable {

    private TableLinearLayout mTllContractName;
    private TableLinearLayout mTllContractMoney;
    private TableLinearLayout mTllReceiptMoney;
    private TableLinearLayout mTllThisReceiptMoney;
    private TableLinearLayout mTllIsClear;
    private TableLinearLayout mTllRemark;

    // Kept from getAdapter so initReceiptDetail can push the attachment list into the same adapter
    // the base class displays; getAdapter must have run before any result arrives.
    private TakeFileListAdapter mAdapter;

    @Override
    protected int getHanderLayoutId() {
        return R.layout.compact_activity_receipt_detail;
    }

    @Override
    protected void initData(View headerYiew) {
        setMyTitle("收款详情");
        mTllContractName = (TableLinearLayout) headerYiew.findViewById(R.id.tll_contract_name);
        mTllContractMoney = (TableLinearLayout) headerYiew.findViewById(R.id.tll_contract_money);
        mTllReceiptMoney = (TableLinearLayout) headerYiew.findViewById(R.id.tll_receipt_money);
        mTllThisReceiptMoney = (TableLinearLayout) headerYiew.findViewById(R.id.tll_this_receipt_money);
        mTllIsClear = (TableLinearLayout) headerYiew.findViewById(R.id.tll_is_clear);
        mTllRemark = (TableLinearLayout) headerYiew.findViewById(R.id.tll_remark);
        // The query is deferred until after the header rows are bound, because initReceiptDetail
        // writes into these fields.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected CompactReceiptDetailPresenter createPresenter() {
        return new CompactReceiptDetailPresenter();
    }

    @NonNull
    @Override
    protected BaseLoadAdapter getAdapter() {
        // Built with false, the same argument the no-flow detail screen uses for its attachment
        // list.
        mAdapter = new TakeFileListAdapter(false);
        return mAdapter;
    }

    @Override
    public void initReceiptDetail(CompactReceiptDetailBean bean) {

        // The header rows and attachments are written only while mIsFirstLoad holds, so a later
        // reload keeps what the first load wrote.
        if (mIsFirstLoad) {
            mTllContractName.setRightText(bean.contractName);
            mTllContractMoney.setRightText(bean.sumTotal);
            mTllReceiptMoney.setRightText(bean.payTotal);
            mTllThisReceiptMoney.setRightText(bean.currentReceiptTotal);
            mTllIsClear.setRightText(bean.balanceStateName);
            mTllRemark.setRightText(bean.remark);

            // 设置附件列表
            mAdapter.setNewData(bean.attachList);
        }

        // Only the "410004" stage type updates the back-out view and the workflow section; any
        // other stage leaves both untouched.
        if (TextUtils.equals(bean.stageType, "410004")) {
            initBackOutView(bean.createUserId, bean.state);
            updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstance, bean.autoGraphImage, true);
        }
    }

    @Override
    public void initLoadData() {
        // A reload reuses run, so it sends the same query by mId as the first, delayed load.
        run();
    }

    @Override
    public void run() {
        // The guard skips the query when the presenter is null.
        if (null != mPresenter)
            mPresenter.queryFeeContractReceiptById(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing this Runnable cancels a still-pending delayed query, so run cannot fire after
        // the screen is gone.
        HandlerUtil.remove(this);
    }
}
