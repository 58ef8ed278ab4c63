/*
 * Shows the detail of one forecast fee record inside the shared workflow detail screen. initData
 * binds the header views and schedules this Runnable after 200 ms. run asks the presenter to load
 * the record by mId. setProgramChargeDetail stores the result, fills the header fields only on the
 * first load, and refreshes the workflow section every time. After an approve or refuse action,
 * onRefuseOrAggreeSuccess reruns the same query. onDestroy cancels any pending post.
 */
package com.garleza.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.ProgramChargeDetailBean;
import com.garleza.cost.contract.ProgramChargeDetailContract;
import com.garleza.cost.presenter.ProgramChargeDetailPresenter;
import com.garleza.model.bean.FiVoBean;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router("costProgramChargeDetail")
public class ProgramChargeDetailActivity extends BaseWorkFlowDetailActivity<ProgramChargeDetailPresenter> implements ProgramChargeDetailContract.View, Runnable {

    private TableLinearLayout mTllProgramName;
    private TextView mTvChargeType;
    private TableLinearLayout mTLLChargeName;
    private RelativeLayout mRlyApplyWay;
    private TextView mTvWay;
    private ImageView mIvWay;
    private TextView mTVBillType;
    private TextView mTvMoney;

    /**
     * Holds the latest loaded record. It is null until the first response, and the approval-way
     * click handler checks for that.
     */
    private ProgramChargeDetailBean mProgramChargeDetailBean;

    @Override
    protected ProgramChargeDetailPresenter createPresenter() {
        return new ProgramChargeDetailPresenter();
    }

    @Override
    protected int getHanderLayoutId() {
        // Supplies the layout that the base class inflates as the header and later passes to
        // initData.
        return R.layout.cost_base_activity_charge_detail;
    }

    @Override
    protected void initData(View headerView) {
        setTitleBack(R.string.cost_base_forecast_detail);
        initView(headerView);
        // The first query is delayed 200 ms and runs through run(). onDestroy removes this post so
        // it cannot fire after the screen is gone.
        HandlerUtil.postDelayed(this, 200);
    }

    private void initView(View headerView) {
        mTvWay = (TextView) headerView.findViewById(R.id.tv_cost_way);
        mTVBillType = (TextView) headerView.findViewById(R.id.tv_cost_bill_type);
        mTllProgramName = (TableLinearLayout) headerView.findViewById(R.id.tll_program_name);
        mTvChargeType = (TextView) headerView.findViewById(R.id.tv_charge_type);
        mTLLChargeName = (TableLinearLayout) headerView.findViewById(R.id.tv_charge_name);
        mRlyApplyWay = (RelativeLayout) headerView.findViewById(R.id.rl_approve_way);
        mTvMoney = (TextView) headerView.findViewById(R.id.tv_money);
        mIvWay = (ImageView) headerView.findViewById(R.id.iv_way);
        /*查看审批方式*/
        mRlyApplyWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProgramChargeDetailActivity.this, ApplyWayDetailActivity.class);
                // Before data arrives, the detail screen opens without the record or its remarks.
                if (mProgramChargeDetailBean != null){
                    intent.putExtra("program_detail_bean", mProgramChargeDetailBean);
                    intent.putExtra("description_detail", mProgramChargeDetailBean.remarks);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefuseOrAggreeSuccess() {
        // Reloading after an approve or refuse action reuses the same query, so the workflow
        // section shows the new state.
        run();
    }

    @Override
    public void setProgramChargeDetail(ProgramChargeDetailBean data) {
        mProgramChargeDetailBean = data;
        // The header fields are written only while mIsFirstLoad is set. Later reloads leave them
        // as they are and update only the workflow part.
        if (mIsFirstLoad) {
            mTllProgramName.setRightText(data.projectName);
            mTvChargeType.setText(UIUtil.getDetailTableSpannable(getString(R.string.cost_c_charge_type), data.feeTypeName, R.color.ui_gray_9a, R.color.ui_black_3f));
            mTLLChargeName.setRightText(data.feeName);
            mTvWay.setText(data.feeTypeName);
            // Only invoiceType 1 shows the paper label. Every other value, including 0, shows the
            // electronic label.
            mTVBillType.setText(data.invoiceType == 1 ? "纸质发票" : "电子发票");
            mTvMoney.setText(FormatUtil.formatMoneyUnit(data.feeTotal));
        }
        FiVoBean fiVoBean = data.flowInstanceVo;
        // The workflow area is updated on every load, from the creator, the creation time, the
        // flow instance and the signer attachments.
        updateWorkFlowUi(data.createUser, data.createTime, fiVoBean, data.sigerAttach, true);
    }

    @Override
    public void run() {
        mPresenter.queryPaymentDetailById(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
    }

    /**
     * @param id      费用预测单ID
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ProgramChargeDetailActivity.class);
        // The record id travels under the "ID" key.
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
