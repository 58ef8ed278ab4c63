/*
 * Shows one payment request against a contract and lets the current approver act on it. initData
 * binds the header views and posts this Runnable, whose run asks the presenter to load the record
 * for mId. The presenter answers through setContractPaymentDetail, which fills the header, stores
 * the bean in data, groups suppliers into three clickable sections and hands workflow state to the
 * base class. After an approve or refuse succeeds, the same query runs again, and onDestroy drops
 * any pending post. initApproveView and the final-amount check in showAgreeOrRefuseDialog both
 * rely on data and on the fund field set there.
 */
package com.garleza.compact.paymentcompact.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactPaymentDetailBean;
import com.garleza.compact.paymentcompact.bean.UpSupplierDataBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentDetailContract;
import com.garleza.compact.paymentcompact.presenter.CompactPaymentDetailPresenter;
import com.garleza.invoices.activity.InvoicesContractMainActivity;
import com.garleza.model.bean.NodeInstanceListBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.projectcost.PCMainActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.takephotoview.TakeFileListAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.text.CashierInputFilter;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 付款合同详情
 */
@Router("contractPaymentDetail")
public class CompactPaymentDetailActivity extends BaseWorkFlowDetailActivity<CompactPaymentDetailPresenter> implements CompactPaymentDetailContract.View, Runnable {

    private TableLinearLayout mTvContractName;
    private TextView mTvContractAmount;
    private TextView mTvAmountPaid;
    private TextView mTvAmount;
    private TextView mTvPayee;
    private ImageView mIvApproveState;//审批状态
    private TextView mTvRemark;
    private TakeFileListAdapter mAdapter;
    private TextView mTvPayOff;
    private LinearLayout mLLShuiPiao;
    private String mContractId;
    private String mProjectId;
    //分供商
    private LinearLayout mLLLvYue;
    private LinearLayout mLLRengong;
    private LinearLayout mLLJixie;
    private LinearLayout mLLCailiao;
    private ImageView mTvRengong;
    private ImageView mTvJiXie;
    private ImageView mTvCailiao;
    /**
     * Last loaded detail. initApproveView reads its flowInstance and currentPayTotal, so it must
     * be set before the approval view is built.
     */
    private CompactPaymentDetailBean data;

    @Override
    protected CompactPaymentDetailPresenter createPresenter() {
        return new CompactPaymentDetailPresenter();
    }

    @Override
    protected int getHanderLayoutId() {
        return R.layout.compact_activity_payment_detail;
    }

    @NonNull
    @Override
    protected BaseLoadAdapter getAdapter() {
        // Created here and kept so setContractPaymentDetail can push the attachment list into the
        // same adapter the base list shows.
        mAdapter = new TakeFileListAdapter(false);
        return mAdapter;
    }

    @Override
    protected void initData(final View headerView) {
        setMyTitle("付款详情");
        mTvContractName = (TableLinearLayout) headerView.findViewById(R.id.tv_contract_name);
        mTvContractAmount = (TextView) headerView.findViewById(R.id.tv_contract_amount);
        mTvAmountPaid = (TextView) headerView.findViewById(R.id.tv_amount_paid);
        mTvAmount = (TextView) headerView.findViewById(R.id.tv_amount);
        mTvPayee = (TextView) headerView.findViewById(R.id.tv_payee);
        mIvApproveState = (ImageView) headerView.findViewById(R.id.iv_approve_state);
        mTvRemark = (TextView) headerView.findViewById(R.id.tv_remark);
        mTvPayOff = (TextView) headerView.findViewById(R.id.tv_pay_off);
        mLLShuiPiao = (LinearLayout) headerView.findViewById(R.id.ll_spxq);//税票详情
        mLLLvYue = (LinearLayout) headerView.findViewById(R.id.ll_lyxq);
        mLLRengong = (LinearLayout) headerView.findViewById(R.id.ll_rengong);
        mLLJixie = (LinearLayout) headerView.findViewById(R.id.ll_jixie);
        mLLCailiao = (LinearLayout) headerView.findViewById(R.id.ll_cailiao);
        mTvRengong = (ImageView) headerView.findViewById(R.id.cb_reng_gong);
        mTvJiXie = (ImageView) headerView.findViewById(R.id.cb_machine);
        mTvCailiao = (ImageView) headerView.findViewById(R.id.cb_raw_material);
        // Loading is posted rather than called directly, so the query runs from the handler after
        // initData returns, with every header field above already bound.
        HandlerUtil.postDelayed(this);

    }

    @Override
    public void onRefuseOrAggreeSuccess() {
        // Reloads so the header and workflow state show the result of the approval step.
        run();
    }

    @Override
    public void run() {
        // Guarded because the posted call can run when no presenter is attached.
        if (mPresenter != null) mPresenter.queryFeeContractPayById(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this Runnable from the handler so a delayed load does not reach a destroyed
        // screen.
        HandlerUtil.remove(this);
    }

    /**
     * 设置付款合同详情
     *
     * @param data
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setContractPaymentDetail(final CompactPaymentDetailBean data) {
        this.data = data;
        mProjectId = data.projectId;
        mContractId = data.contractId;
        StringBuilder sb = new StringBuilder();
        // Payee shows as three lines: receiver name, account, then bank name.
        sb.append(data.receiveName).append("\n")
                .append(data.receiveAccount).append("\n")
                .append(data.bankName);
        mTvPayee.setText(sb.toString());

        mTvContractName.setRightText(data.contractName);
        mTvAmountPaid.setText(UIUtil.getDefaultTableSpannable2("已付金额", FormatUtil.formatMoneyUnit(data.payTotal)));
        mTvContractAmount.setText(UIUtil.getDefaultTableSpannable2("合同金额", FormatUtil.formatMoneyUnit(data.sumTotal)));
        mTvAmount.setText(UIUtil.getDefaultTableSpannable2("本次付款", FormatUtil.formatMoneyUnit(data.currentPayTotal)));
        mTvPayOff.setText(UIUtil.getDefaultTableSpannable2("是否付清", data.balanceStateName));
        mTvRemark.setText(data.remark);
        mAdapter.setNewData(data.attachList);

        // Supplier sections appear only when the list has entries; an empty list leaves mLLLvYue
        // and its three rows in their layout state.
        if (data.supplierList.size() > 0) {
            mLLLvYue.setVisibility(View.VISIBLE);
            // Buckets suppliers by costType. Only the keys "1", "2" and "3" exist, so a supplier
            // with any other costType is dropped. For costTypes "1", "1", "3", the mLLRengong row
            // gets two suppliers, mLLCailiao gets one, and mLLJixie is left as the layout had it.
            Map<String, List<UpSupplierDataBean>> supplierMap = new HashMap<>();
            supplierMap.put("1", new ArrayList<>());
            supplierMap.put("2", new ArrayList<>());
            supplierMap.put("3", new ArrayList<>());
            List<UpSupplierDataBean> list = data.supplierList;
            for (UpSupplierDataBean bean : list) {
                if (supplierMap.containsKey(bean.costType)) {
                    supplierMap.get(bean.costType).add(bean);
                }
            }
            // The number passed with each row becomes the supplierType extra and matches the
            // costType key of its bucket.
            setupSection(supplierMap.get("1"), mLLRengong, 1);
            setupSection(supplierMap.get("2"), mLLJixie, 2);
            setupSection(supplierMap.get("3"), mLLCailiao, 3);
        }

        // The listener is set again on each load. mContractId and mProjectId are read at click
        // time, so they reflect the latest record.
        mLLShuiPiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoicesContractMainActivity.startActivity(CompactPaymentDetailActivity.this, mContractId, data.contractName, mProjectId, 1);
            }
        });

        initBackOutView(data.createUserId, data.state);
        updateWorkFlowUi(data.createUser, data.createTime, data.flowInstance, data.autoGraphImage, true);
    }

    /**
     * Shows a section and makes it open PCMainActivity with the given suppliers. A null or empty
     * list does nothing, so the row keeps its existing visibility and any earlier listener.
     */
    private void setupSection(List<UpSupplierDataBean> list, View sectionLayout, final int supplierType) {
        if (list == null || list.isEmpty()) {
//            数量为0不做处理
        } else {
            sectionLayout.setVisibility(View.VISIBLE);
            // The supplier list is converted only on click, into value beans carrying supplierId
            // as id and supplierName as value. These are wrapped in a "供应商" bean built with the
            // number 3 and sent together with the project id and section type.
            sectionLayout.setOnClickListener(view -> {
                PcWindowsItemUiBean bean = new PcWindowsItemUiBean("供应商", 3);
                ArrayList<PcWindowsItemUiBean.ValueBean> valueBeanList = new ArrayList<>();
                for (UpSupplierDataBean bean1 : list) {
                    PcWindowsItemUiBean.ValueBean valueBean = new PcWindowsItemUiBean.ValueBean();
                    valueBean.id = bean1.supplierId;
                    valueBean.value = bean1.supplierName;
                    valueBeanList.add(valueBean);
                }
                bean.valueBeans = valueBeanList;
                Intent intent = new Intent(CompactPaymentDetailActivity.this, PCMainActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("supplierType", supplierType);
                intent.putExtra("bean", bean);
                startActivity(intent);
            });
        }
    }

    @Override
    protected View initApproveView(@LayoutRes Integer mApproveId) {
        View view;
        for (NodeInstanceListBean n : data.flowInstance.getNodeInstanceList()) {
            if (n.nextNodeInstanceId == 0 && n.getAuditUserId().equals(SpUtil.getUserId())) {
                view = super.initApproveView(R.layout.compact_layout_form_approve);
                fund = (EditText) view.findViewById(R.id.et_fund);
                // Prefilled with this payment's amount, restricted by CashierInputFilter, and
                // shown with a phone keypad for digit entry.
                fund.setText(FormatUtil.formatMoney(data.currentPayTotal));
                fund.setInputType(InputType.TYPE_CLASS_PHONE);
                InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
                fund.setFilters(filters);
                return view;
            }
        }
        view = super.initApproveView(mApproveId);
        return view;
    }
    /**
     * Non-null only after the amount form has been built; showAgreeOrRefuseDialog then demands a
     * final amount.
     */
    private EditText fund;
    /**
     *判断是否要验证输入的最终付款金额
     */
    @Override
    protected void showAgreeOrRefuseDialog(boolean isApprove) {
        // Approving with the amount form requires a non-empty value above zero. For example, "0"
        // shows a toast and stops, while "1500.5" is stored through setLastMoney before the
        // confirm dialog opens. Refusing, or having no amount field, goes straight to the base
        // dialog.
        if (fund != null && isApprove) {
            String payString = fund.getText().toString();
            if (!TextUtils.isEmpty(payString) && Double.parseDouble(payString) > 0) {
                mPresenter.setLastMoney(payString);
                super.showAgreeOrRefuseDialog(true);
            } else {
                ToastUtil.showToast("请输入最终付款金额");
            }
        } else {
            super.showAgreeOrRefuseDialog(isApprove);
        }
    }
}
