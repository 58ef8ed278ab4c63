/*
 * Shows one contract's header (name, creator, totals, balance status) above a paged list of either
 * payment records or receipt records, chosen by the integer "menuId" extra, where 2040200 selects
 * the payment side. Each page load in onLoad asks the presenter for the contract detail and for
 * the matching record page, and the detail comes back through initContractInfo to fill the header.
 * The state fields mAprovalFlag and mBalanceState, set in that callback, decide both the submit
 * button's colour and whether a tap opens the add-payment or add-receipt screen. A RESULT_OK
 * coming back for request code 1 is passed on as this screen's own RESULT_OK, and every onResume
 * reloads the data.
 */
package com.garleza.compact.paymentcompact.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.R;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;
import com.garleza.compact.paymentcompact.adapter.CompactInfoAdapter;
import com.garleza.compact.paymentcompact.adapter.CompactInfoReceiptAdapter;
import com.garleza.compact.paymentcompact.bean.CompactInfoReceiptListBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentStatisticsBean;
import com.garleza.compact.paymentcompact.contract.CompactInfoContract;
import com.garleza.compact.paymentcompact.presenter.CompactInfoPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.workflow.util.WorkflowUtil;

@Router("compactClearList")
public class CompactInfoActivity extends BaseListActivity<CompactInfoPresenter> implements
        CompactInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Only results arriving with this request code and RESULT_OK are forwarded to the caller in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_initiator)
    TextView mTvInitiator;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_paid_money)
    TextView mTvPaidMoney;
    @BindView(R.id.tv_status)
    TextView mSvStatus;
    @BindView(R.id.tv_close_money)
    TextView mTvCloseMoney;
    @BindView(R.id.tv_no_money)
    TextView mTvNoMoney;

    private View mHeaderView;
    private String mContractId;
    /**
     * Read from the intent in getAdapter with 2040200 as default; 2040200 picks payment records
     * and any other value picks receipt records, while 2070200 only switches the header labels to
     * the received wording.
     */
    private int mMenuId;
    /**
     * Copied from the contract detail; the value 1 blocks adding a record and greys the submit
     * button.
     */
    private int mAprovalFlag;
    /**
     * Copied from the contract detail; when the approval flag is not 1, only the value 0 allows
     * adding a record.
     */
    private int mBalanceState;
    /**
     * Null until the first detail callback; addContractClick and startDetailClick do nothing while
     * it is null.
     */
    private CompactInfoBean mCompactInfoBean;
    private String mMenuName;
    private String name;

    private String mProjectId;      //项目id
    private String mProjectName;    //项目名称

    /**
     * 是否展示审核记录
     */
    private boolean mShowApproveDetail;

    /**
     * Reads the launch extras; the submit button is made visible and given a click listener only
     * when approval details are not requested, otherwise no listener is set here.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mMenuName = intent.getStringExtra("menuName");
        mContractId = intent.getStringExtra("ID");

        mContractId = intent.getStringExtra("ID");
        mProjectId = intent.getStringExtra("projectId");
        //项目名称
        mProjectName = intent.getStringExtra("projectName");
        name = intent.getStringExtra("name");
        //是否展示审核记录
        mShowApproveDetail = intent.getBooleanExtra("showApproveDetail", false);
        if (!mShowApproveDetail) {
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which UIUtil.isFastClick reports true are ignored.
                    if (!UIUtil.isFastClick()) {
                        addContractClick();
                    }
                }
            });
            // The label uses mMenuId as it stands when this runs: 2040200 gives the payment
            // wording, anything else the receipt wording.
            mTvSubmit.setText(mMenuId == 2040200 ? "申请付款" : "记录收款");

        }
    }

    private void loadContractDetail() {
        mPresenter.queryContractDetailById(mContractId);
    }

    /**
     * Fills the header from the fetched contract and caches the bean and its two state flags,
     * which addContractClick reads later.
     */
    @Override
    public void initContractInfo(CompactInfoBean bean) {
        mCompactInfoBean = bean;
        mTvInfo.setText("详情");
        // setFlags replaces the paint's whole flag set with underline only, rather than adding
        // underline to the existing flags.
        mTvInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvTitle.setText(mCompactInfoBean.contractName);
        mTvInitiator.setText("合同发起人：  " + mCompactInfoBean.createUser);
        mTvTotalMoney.setText("合同金额：  " + FormatUtil.formatMoneyUnit(mCompactInfoBean.sumTotal));
        // 2070200 selects the received wording for the amount and status lines; every other menu
        // id, including 2040200, gets the paid wording.
        mTvPaidMoney.setText((mMenuId == 2070200 ? "已收金额：  " : "已付金额：  ")
                + FormatUtil.formatMoneyUnit(mCompactInfoBean.payTotal));
        if (mMenuId == 2070200) {
            mSvStatus.setText("收款状态：  " + mCompactInfoBean.balanceStateName);
            mTvNoMoney.setText(String.format("未收金额：  %s", FormatUtil.formatMinusMoneyUnit(mCompactInfoBean.noPayTotal)));

        } else {
            mSvStatus.setText("付款状态：  " + mCompactInfoBean.balanceStateName);
            mTvNoMoney.setText(String.format("未付金额：  %s", FormatUtil.formatMinusMoneyUnit(mCompactInfoBean.noPayTotal)));
        }
        //当数据不为0的时候展示
        if (FormatUtil.parseDouble(mCompactInfoBean.settlementMoney) != 0) {
            mTvCloseMoney.setVisibility(View.VISIBLE);
            mTvCloseMoney.setText("结算金额：  " + FormatUtil.formatMoneyUnit(mCompactInfoBean.settlementMoney));
        }
        mBalanceState = bean.balanceState;
        mAprovalFlag = bean.aprovalFlag;
        //根据balance_state和aprovalFlag根据规则判断，添加申请付款按钮是否可继续点击
        if (mAprovalFlag == 1) {
            mTvSubmit.setTextColor(UIUtil.getColor(R.color.ui_gray_9a));
        } else if (mBalanceState == 0) {
            mTvSubmit.setTextColor(UIUtil.getColor(R.color.ui_btn_color));
        } else {
            mTvSubmit.setTextColor(UIUtil.getColor(R.color.ui_gray_9a));
        }
    }

    /**
     * Also sets mMenuId from the intent, so the menu id is known from the moment the adapter is
     * built. For example, menuId 2040200 gives CompactInfoAdapter with the header "付款记录", while
     * 2070200 gives CompactInfoReceiptAdapter with "收款记录"; setHeaderAndEmpty(true) keeps the
     * header shown while the list is empty.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        mMenuId = getIntent().getIntExtra("menuId", 2040200);
        BaseLoadAdapter adapter;
        if (mMenuId == 2040200) {
            adapter = new CompactInfoAdapter();
        } else {
            adapter = new CompactInfoReceiptAdapter();
        }
        // Inflated only on the first call, so any later adapter reuses the same header view.
        if (mHeaderView == null) {
            mHeaderView = View.inflate(this, R.layout.compact_activity_contract_info_head, null);
            TextView textView = (TextView) mHeaderView.findViewById(R.id.tv_info);
            textView.setText(mMenuId == 2040200 ? "付款记录" : "收款记录");
        }
        adapter.setHeaderView(mHeaderView);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Every page load, including later pages, requests the contract detail again before the record
     * list for that page.
     */
    @Override
    protected void onLoad(int page) {
        loadContractDetail();
        if (mMenuId == 2040200) {
            mPresenter.queryFeeContractPayById(page, mContractId);
        } else {
            mPresenter.queryFeeContractReceiptListByPage(page, mContractId);
        }
    }

    @Override
    protected CompactInfoPresenter createPresenter() {
        return new CompactInfoPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.compact_activity_contract_info;
    }

    /**
     * Sends only the menu id, menu name and contract id, so projectId, projectName and name arrive
     * null and showApproveDetail defaults to false.
     */
    public static void startActivity(Activity context, String id, int menuId, String menuName,int REQUEST_CODE) {
        Intent intent = new Intent(context, CompactInfoActivity.class);
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuName", menuName);
        intent.putExtra("ID", id);
        context.startActivityForResult(intent,REQUEST_CODE);
    }

     /**
     * @param contractId 合同id
     * @param projectId  项目id
     * @param projectName 项目名称
     */
    public static void startActivity(Activity context,String contractId,int menuId, String projectId, String projectName, String name, String menuName,int REQUEST_CODE) {
        // Also carries the project id, project name and name, which addContractClick passes on to
        // the add-payment screen.
        Intent intent = new Intent(context, CompactInfoActivity.class);
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuName", menuName);
        intent.putExtra("name", name);
        intent.putExtra("ID", contractId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * Acts only after the detail has loaded: approval flag 1 shows the pending message, balance
     * state 0 opens the add screen for the menu id, and any other state shows the settled message.
     * For example, flag 0, state 2 and menu 2040200 give "合同已付清，无法付款".
     */
    private void addContractClick() {
        if (mCompactInfoBean != null) {
            if (mAprovalFlag == 1) {
                showErrorInfo(mMenuId == 2040200 ? "合同付款审批中，无法付款" : "合同收款审批中，无法收款");
            } else if (mBalanceState == 0) {
                if (mMenuId == 2040200){
                    CompactAddContractActivity.startActivity(this,mCompactInfoBean.contractId,mProjectId,mMenuId,mProjectName,mMenuName,name,1);
                }else {
                    CompactAddReceiptActivity.startActivity(this,mCompactInfoBean.contractId,mCompactInfoBean.contractName,mMenuId,mMenuName,1);
                }
            } else {
                showErrorInfo(mMenuId == 2040200 ? "合同已付清，无法付款" : "合同已收清，无法收款");
            }
        }
    }

    /**
     * Opens the contract detail route with the same menu id and approval-detail flag, and does
     * nothing until the detail has loaded.
     */
    @OnClick(R.id.rl_info)
    void startDetailClick() {
        if (mCompactInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", mCompactInfoBean.contractId);
            bundle.putInt("menuId", mMenuId);
            bundle.putBoolean("isRemoveWorkFlow", true);
            bundle.putBoolean("showApproveDetail", mShowApproveDetail);
            RouterUtil.startActivity(this, "workContractDetail", bundle);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the form approval route started with 10086, and any non-OK result, are not
        // forwarded.
        if (requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
               setResult(RESULT_OK);
        }
    }

    /**
     * Payment rows whose sourceId is "0" open the payment approval detail by contractPayId; other
     * payment rows open the form approval route for sourceId with request 10086. Receipt rows with
     * stageType "410004" open the approval-flow receipt detail, and all other receipt rows open
     * the no-flow detail.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getData().get(position);
        if (object != null) {
            if (object instanceof CompactPaymentStatisticsBean) {
                CompactPaymentStatisticsBean bean = (CompactPaymentStatisticsBean) object;
                Bundle bundle=new Bundle();
                if (bean.sourceId.equals("0")) {
                    bundle.putBoolean("showApproveDetail", mShowApproveDetail);
                    WorkflowUtil.startApproveActivity(this, CompactPaymentDetailActivity.class, bean.contractPayId, 2040200, true,1,bundle);

                } else {
                    bundle.putString("ID", bean.sourceId);
                    bundle.putString("testBlockId", bean.sourceId);
                    bundle.putBoolean("look",true);
                    bundle.putBoolean("Approve",true);
                    bundle.putInt("menuId",20001);
                    bundle.putBoolean("signature", true);
                    RouterUtil.startActivityForResult(this,"formApproveDetail",bundle,10086);

                }
            } else if (object instanceof CompactInfoReceiptListBean) {
                CompactInfoReceiptListBean bean = (CompactInfoReceiptListBean) object;
                if (TextUtils.equals(bean.stageType, "410004")) {
                    WorkflowUtil.startApproveActivity(this, CompactReceiptDetailActivity.class, bean.receiptId, 2040200, true,1);
                } else {
                    CompactReceiptNoFlowDetailActivity.startActivity(this, bean.receiptId);
                }

            }
        }
    }

    /**
     * Calls initLoadData on every resume, including the first one after creation, so the data is
     * requested again each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLoadData();
    }
}
