/*
 * Shows a one-time reimbursement inside a workflow detail page, with a header of summary rows
 * above a list of detail lines. initData finds the header rows and uses mMenuId to choose the
 * title and one of three presenter queries. The presenter answers through setMaterialDetail,
 * setChargeDetail or queryPersonMachineFeeFinish. Each of these fills the header and list only
 * while mIsFirstLoad is set, but always refreshes the undo button and the workflow history. After
 * an approve or refuse, the same query repeats for the same menu id, and tapping a list line opens
 * InvoiceInfoActivity.
 */
package com.garleza.materials.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.materials.adapter.ReimburseListAdapter;
import com.garleza.materials.contract.OnceDetailContract;
import com.garleza.materials.model.bean.ChargeApproveDetailBean;
import com.garleza.materials.model.bean.ChargeInvoiceUploadBean;
import com.garleza.materials.model.bean.MaterialApproveOneDetailBean;
import com.garleza.materials.model.bean.MaterialInvoiceUploadBean;
import com.garleza.materials.model.bean.PersonMachineDetailBean;
import com.garleza.materials.model.bean.PersonMachineFeeDetailBean;
import com.garleza.materials.presenter.ReimburseApproveDetailPresenter;
import com.garleza.payee.PayeeUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router("costOneForecastDetail")
public class ReimburseApproveDetailActivity extends BaseWorkFlowDetailActivity<ReimburseApproveDetailPresenter> implements OnceDetailContract.View {

    private TableLinearLayout mTllProjectName;//工程名称
    private TableLinearLayout mTllOrderName;//单位工程名称
    private TableLinearLayout mTllPayee;//收款人
    private TableLinearLayout mTllPayType;//付款方式
    private TableLinearLayout mTllRemark;//用途说明
    private TableLinearLayout mTllFee;//费用金额
    /**
     * Created in getAdapter. The three fill methods replace its data and the click handler reads
     * items back from it, so the type of its items depends on mMenuId.
     */
    private BaseLoadAdapter mAdapter;

    @Override
    protected ReimburseApproveDetailPresenter createPresenter() {
        return new ReimburseApproveDetailPresenter();
    }


    @Override
    protected int getHanderLayoutId() {
        return R.layout.cost_m_activity_forecast_detail;
    }


    @Override
    protected void initData(View headerView) {
        // These rows live in the header layout given by getHanderLayoutId, so they are looked up
        // on headerView rather than on the activity.
        mTllProjectName = (TableLinearLayout) headerView.findViewById(R.id.tll_project_name);
        mTllPayee = (TableLinearLayout) headerView.findViewById(R.id.tll_payee);
        mTllPayType = (TableLinearLayout) headerView.findViewById(R.id.tll_pay_type);
        mTllRemark = (TableLinearLayout) headerView.findViewById(R.id.tll_remark);
        mTllFee = (TableLinearLayout) headerView.findViewById(R.id.tll_fee);
        mTllOrderName = (TableLinearLayout) headerView.findViewById(R.id.tll_order_name);
        // 3020111 and 3020112 share one query and differ only in title. Any id not listed falls
        // through to the project fee query and the string-resource title.
        if (mMenuId == 3020103) {
            getTitleView().setMiddleText("材料一次性报销详情");
            mPresenter.queryCostMaterialById(mId);
        } else if (mMenuId == 3020111) {
            getTitleView().setMiddleText("人工一次性报销详情");
            mPresenter.queryPersonMachineFeeById(mId);
        } else if (mMenuId == 3020112) {
            getTitleView().setMiddleText("机械一次性报销详情");
            mPresenter.queryPersonMachineFeeById(mId);
        } else {
            setMyTitle(R.string.cost_base_forecast_detail);
            mPresenter.queryProjectFeeById(mId);
        }
    }


    @Override
    public void onRefuseOrAggreeSuccess() {
        // The branches mirror initData so that a refresh after approve or refuse hits the same
        // endpoint. The fill methods then always redo the undo button and the workflow section,
        // and redo the header only while mIsFirstLoad is set.
        if (mMenuId == 3020103) {
            mPresenter.queryCostMaterialById(mId);
        } else if (mMenuId == 3020111 || mMenuId == 3020112) {
            mPresenter.queryPersonMachineFeeById(mId);
        } else {
            mPresenter.queryProjectFeeById(mId);
        }
    }

    @NonNull
    @Override
    protected BaseLoadAdapter getAdapter() {
        mAdapter = new ReimburseListAdapter(false);
        /**跳转到发票信息列表*/
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Material lines pass their costMaterialDetailId with a null bean. Person and
                // machine lines pass the whole bean with an empty id and return early. All other
                // menus pass projectFeeDetailId. Each cast assumes the list was filled by the fill
                // method that matches the same mMenuId.
                String id;
                if (mMenuId == 3020103) {//材料一次性报销
                    id = ((MaterialInvoiceUploadBean) adapter.getItem(position)).costMaterialDetailId;
                } else if (mMenuId == 3020111 || mMenuId == 3020112) {
                    PersonMachineFeeDetailBean item = ((PersonMachineFeeDetailBean) adapter.getItem(position));
                    InvoiceInfoActivity.startActivity(ReimburseApproveDetailActivity.this, item, mMenuId, "");
                    return;
                } else {
                    id = ((ChargeInvoiceUploadBean) adapter.getItem(position)).projectFeeDetailId;
                }
                InvoiceInfoActivity.startActivity(ReimburseApproveDetailActivity.this, null, mMenuId, id);
            }
        });
        return mAdapter;
    }

    /**
     * 填充材料工单详情
     */
    @Override
    public void setMaterialDetail(MaterialApproveOneDetailBean bean) {
        // Header rows and the list are filled only on the first load. An empty payee name or empty
        // payee info hides its row instead of showing a blank value.
        if (mIsFirstLoad) {
            mAdapter.setNewData(bean.detailList);
            mTllProjectName.setRightText(bean.projectName);
            mTllOrderName.setRightText(bean.rootScheduleName);//单位工程名称
            mTllRemark.setRightText(bean.remarks);//用途说明
            mTllFee.setRightText(FormatUtil.formatMoneyUnit(bean.materialSumCost));//总金额
            if (!TextUtils.isEmpty(bean.cashApplyName)) {//收款人
                mTllPayee.setRightText(bean.cashApplyName);
            } else {
                mTllPayee.setVisibility(View.GONE);
            }
            // getPayeeInfo runs twice on the same account: once to test for empty text and once to
            // supply that text.
            if (!TextUtils.isEmpty(PayeeUtil.getPayeeInfo(bean.payAccount))) {//收款方式
                mTllPayType.setRightText(PayeeUtil.getPayeeInfo(bean.payAccount));
            } else {
                mTllPayType.setVisibility(View.GONE);
            }
        }
        // Runs on every load, so the undo button and the workflow history follow the latest state
        // and flowInstance.
        initBackOutView(bean.createUserId, bean.state);//初始化撤销按钮
        updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstance, bean.autoGraphImg, true);//审核单据流水
    }

    @Override
    public void setChargeDetail(ChargeApproveDetailBean bean) {
        if (mIsFirstLoad) {
            mAdapter.setNewData(bean.projectFeeDetailVoList);//发票list
            mTllProjectName.setRightText(bean.projectName);//工程名称
            mTllOrderName.setRightText(bean.rootScheduleName);//单位工程名称
            mTllRemark.setRightText(bean.remarks);//用途说明
            mTllFee.setRightText(FormatUtil.formatMoneyUnit(bean.feeSumMoney));//总金额
            ChargeApproveDetailBean.CashApplyVoBean cashApplyVoBean = bean.cashApplyVo;
            // No linked cash application means the vo is null or its cashApplyId is empty. In
            // either branch, the pay type comes from receiveAccountVo and the payee from
            // cashApplyTitle, and a row is hidden when its text is empty.
            boolean isNoCashApply = cashApplyVoBean == null || TextUtils.isEmpty(cashApplyVoBean.cashApplyId);
            if (isNoCashApply) {//没有关联支出申请单
                if (!TextUtils.isEmpty(PayeeUtil.getPayeeInfo(bean.receiveAccountVo))) {//收款方式
                    mTllPayType.setRightText(PayeeUtil.getPayeeInfo(bean.receiveAccountVo));
                } else {
                    mTllPayType.setVisibility(View.GONE);
                }
                // The null check is still needed because isNoCashApply is also true when the vo
                // itself is null.
                if (cashApplyVoBean != null && !TextUtils.isEmpty(cashApplyVoBean.cashApplyTitle)) {//收款人
                    mTllPayee.setRightText(cashApplyVoBean.cashApplyTitle);
                } else {
                    mTllPayee.setVisibility(View.GONE);
                }
            } else {//关联了支出申请单
                if (!TextUtils.isEmpty(PayeeUtil.getPayeeInfo(bean.receiveAccountVo))) {//收款方式
                    mTllPayType.setRightText(PayeeUtil.getPayeeInfo(bean.receiveAccountVo));
                } else {
                    mTllPayType.setVisibility(View.GONE);
                }
                if (cashApplyVoBean != null && !TextUtils.isEmpty(cashApplyVoBean.cashApplyTitle)) {//收款人
                    mTllPayee.setRightText(cashApplyVoBean.cashApplyTitle);
                } else {
                    mTllPayee.setVisibility(View.GONE);
                }
            }
        }
        initBackOutView(bean.createUserId, bean.state);//初始化撤销按钮
        updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstanceVo, bean.autoGraphImg, true);//审核单据流水
    }

    @Override
    public void queryPersonMachineFeeFinish(PersonMachineDetailBean bean) {
        // Follows the same pattern as setMaterialDetail, except that the fee row shows sumCost.
        if (mIsFirstLoad) {
            mAdapter.setNewData(bean.detailList);
            mTllProjectName.setRightText(bean.projectName);
            mTllOrderName.setRightText(bean.rootScheduleName);//单位工程名称
            mTllRemark.setRightText(bean.remarks);//用途说明
            mTllFee.setRightText(FormatUtil.formatMoneyUnit(bean.sumCost));//费用金额
            if (!TextUtils.isEmpty(bean.cashApplyName)) {//收款人
                mTllPayee.setRightText(bean.cashApplyName);
            } else {
                mTllPayee.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(PayeeUtil.getPayeeInfo(bean.payAccount))) {//收款方式
                mTllPayType.setRightText(PayeeUtil.getPayeeInfo(bean.payAccount));
            } else {
                mTllPayType.setVisibility(View.GONE);
            }
        }

        initBackOutView(bean.createUserId, bean.state);//初始化撤销按钮

        // This bean supplies flowInstance, while the charge bean passes flowInstanceVo to the same
        // call.
        updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstance, bean.autoGraphImg, true);//审核单据流水
    }
}
