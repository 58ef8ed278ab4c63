/*
 * Screen for filing a settlement request on one contract. It shows the contract total passed in
 * the intent and collects the settlement amount, remark, attachments and approvers. Submission
 * runs in two steps through the presenter. Attachments are uploaded first, and uploadFileSuccess
 * then builds the request bean and calls addSettlement with the uploaded file list. On success the
 * screen returns RESULT_OK, opens the detail screen for the returned id and closes. Menu id
 * 2070100 is used for the workflow lookup, the request bean and the detail screen.
 */
package com.garleza.compact.clearcompact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.compact.CompactValue;
import com.garleza.compact.clearcompact.bean.CompactClearApplyUploadBean;
import com.garleza.compact.clearcompact.contract.CompactClearApplyContract;
import com.garleza.compact.clearcompact.presenter.CompactClearApplyPresenter;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.util.WorkflowUtil;

import java.util.List;

public class CompactClearApplyActivity extends BaseLoadActivity<CompactClearApplyPresenter>
        implements CompactClearApplyContract.View {

    @BindView(R.id.take_photo_view)
    TakeFileListView mTakePhotoView;
    /**
     * 承包总额
     */
    @BindView(R.id.tll_contract_money)
    TableLinearLayout mTllContractMoney;
    /**
     * 结算款项
     */
    @BindView(R.id.tll_payment_amount)
    TableLinearLayout mTllPaymentAmount;
    /**
     * 备注信息
     */
    @BindView(R.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private WorkFlowManager mWorkFlowManager;
    private String mSumTotal;
    private String mMenuName;
    private String mContractId;

    @Override
    protected void init() {
        Intent intent = getIntent();
        mSumTotal = intent.getStringExtra(CompactValue.COMPACT_SUM_TOTAL);
        mMenuName = intent.getStringExtra("menuName");
        mContractId = intent.getStringExtra(CompactValue.PARAMS_CONTRACT_ID);
        mWorkFlowManager = new WorkFlowManager(this);
        // Loads the approval flow for menu 2070100. Its selected nodes and flow id are later
        // copied into the request, and submit refuses to go on while no nodes are selected.
        mWorkFlowManager.getFlowQuery(0, 2070100);
        mTllContractMoney.setRightText(FormatUtil.formatMoneyUnit(mSumTotal));
        mTllPaymentAmount.setCashInputType();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.compact_activity_clear_apply;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to both the attachment view and the workflow manager, since either
        // one may have started the activity that is returning.
        mTakePhotoView.setOnActivityResult(requestCode, resultCode, data);
        mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Checks run in order: an empty amount, then an amount that parses to zero (for example
        // "0.00"), then missing or oversized attachments, then the absence of approvers. Only when
        // all of them pass does the attachment upload start.
        if (TextUtils.isEmpty(mTllPaymentAmount.getRightText())) {
            showErrorInfo("请输入结算金额");
        } else if (FormatUtil.parseDouble(mTllPaymentAmount.getRightText()) == 0) {
            showErrorInfo("结算金额不能为0");
        } else if (!mTakePhotoView.checkMaxSizeAndEmpty("请上传附件")) {
            List<NodeListUploadBean> list = mWorkFlowManager.getmNodeListUploadBeenList();
            if (list == null || list.size() == 0) {
                showErrorInfo(R.string.workflow_please_select_approve);
            } else {
                mPresenter.uploadAttachFile(mTakePhotoView.getValue());
            }
        }
    }

    /**
     * Reads the amount and remark from the views at call time, which is after the upload finishes.
     * settlementMoney is sent as the raw entered text, not as a parsed number.
     */
    private CompactClearApplyUploadBean getUpLoadBean() {
        CompactClearApplyUploadBean bean = new CompactClearApplyUploadBean();
        bean.contractId = mContractId;
        bean.menuId = 2070100;
        bean.menuName = mMenuName;
        bean.nodeList = mWorkFlowManager.getmNodeListUploadBeenList();
        bean.ruleId = mWorkFlowManager.getFlowId();
        bean.settlementDesc = mTllRemark.getRightText();
        bean.settlementMoney = mTllPaymentAmount.getRightText();
        return bean;
    }


    @Override
    protected CompactClearApplyPresenter createPresenter() {
        return new CompactClearApplyPresenter();
    }

    @Override
    public void uploadSuccess(Object o) {
        setResult(RESULT_OK);
        // String.valueOf turns the server result into the id the detail screen loads, so a null
        // result becomes the text "null".
        WorkflowUtil.startApproveActivity(this, CompactClearApplyDetailActivity.class, String.valueOf(o), 2070100);
        finish();
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List[] serverArrys) {
        // Sends serverArrys[0] as the request's attachment list. The bean is built only now, after
        // the upload has succeeded.
        mPresenter.addSettlement(getUpLoadBean(), mWorkFlowManager, serverArrys[0]);
    }

    @Override
    public void uploadError() {

    }
}
