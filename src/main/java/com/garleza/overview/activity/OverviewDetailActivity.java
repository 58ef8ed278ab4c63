/*
 * Shows one forecast record. init reads the record type and id from the launching intent, sets up
 * the cost-line list, and posts this object to run 200 ms later, when it asks the presenter for
 * the record by type and id. setDetail, the contract's view callback, casts the object it receives
 * to ArtificialForecastDetailBean or MechanicalForecastDetailBean according to the stored type. It
 * then fills the labelled rows, shows or hides rows by work mode, and passes the converted detail
 * lines to the adapter. detailType and detailId are the state shared by these steps.
 */
package com.garleza.overview.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.contract.WorkOrderContract;
import com.garleza.artificial.presenter.WorkOrderPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.cost.R;
import com.garleza.cost.R2;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.overview.adapter.OverviewOrderAdapter;
import com.garleza.overview.util.Util;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Runnable lets the same instance be posted in init and handed to HandlerUtil.remove
 * in onDestroy.
 */
public class OverviewDetailActivity extends BaseLoadActivity<WorkOrderPresenter> implements WorkOrderContract.View, Runnable {

    @BindView(R2.id.titleView)
    TitleView mTitleView;
    //项目名称
    @BindView(R2.id.tll_program_name)
    TableLinearLayout mTvProgramName;
    //所属清单项
    @BindView(R2.id.tll_order_name)
    TableLinearLayout mTvOrderName;
    //供应商
    @BindView(R2.id.tll_supplier_name)
    TableLinearLayout mTvSupplierName;
    //用工模式
    @BindView(R2.id.tll_workMode)
    TableLinearLayout mTvWorkMode;
    //工种
    @BindView(R2.id.tll_type_name)
    TableLinearLayout mTvTypeName;
    /**
     * Lists one row per cost-detail entry, built in setDetail from ExpandConvertBean objects.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The technical rows are reused by both record kinds; in the machine branch, count holds
     * working hours and total holds the fee total.
     */
    @BindView(R2.id.tll_technical_count)
    TableLinearLayout mTvTechnicalCount;
    @BindView(R2.id.tll_technical_price)
    TableLinearLayout mTvTechnicalPrice;
    @BindView(R2.id.tll_technical_total)
    TableLinearLayout mTvTechnicalTotal;
    /**
     * In the non-timed labour branch, the general price and total rows are relabelled to show
     * total workdays and the estimated money.
     */
    @BindView(R2.id.tll_general_count)
    TableLinearLayout mTvGeneralCount;
    @BindView(R2.id.tll_general_price)
    TableLinearLayout mTvGeneralPrice;
    @BindView(R2.id.tll_general_total)
    TableLinearLayout mTvGeneralTotal;

    @BindView(R2.id.tv_state)
    TextView mTvState;

    /**
     * Container of the general-worker rows: made visible for labour records and hidden for machine
     * records.
     */
    @BindView(R2.id.lly_general)
    LinearLayout mllyGeneral;

    @BindView(R2.id.tll_use_remark)
    TableLinearLayout mTllUseRemark;

    /**
     * Shown only when the work mode equals 1; otherwise set to GONE.
     */
    @BindView(R2.id.tll_other_money)
    TableLinearLayout mTllOtherMoney;
    /**
     * Created in initView with detailType, so the type must already be read from the intent.
     */
    private OverviewOrderAdapter mOverviewOrderAdapter;
    private String detailId;
    /**
     * Read from the "menuId" extra; 3020101 is both the default and the value that selects the
     * labour branch in setDetail.
     */
    private int detailType;
    private String[] stateName = {"进行中", "已完成", "已结算"};

    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter();
    }

    @Override
    protected void init() {
        // detailType and detailId are assigned before the post so that run() and initView see
        // them.
        Intent intent = getIntent();
        detailType = intent.getIntExtra("menuId", 3020101);
        detailId = intent.getStringExtra("ID");
        // Defers the query by 200 ms instead of issuing it directly from init; onDestroy removes
        // the same runnable.
        HandlerUtil.postDelayed(this, 200);
        mTitleView.setMiddleText("记录详情");
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter receives the record type at construction, before any data arrives.
        mOverviewOrderAdapter = new OverviewOrderAdapter(detailType);
        mOverviewOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mOverviewOrderAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_detail;
    }

    @Override
    public void setDetail(Object detail) {
        // Filled by whichever branch runs and passed to the adapter in a single call at the end.
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        if (detailType == 3020101) {//人工预估
            // A cast to the wrong bean type throws ClassCastException, so the presenter's object
            // must match detailType.
            ArtificialForecastDetailBean artificialForecastDetailBean = (ArtificialForecastDetailBean) detail;
            mTvState.setText(artificialForecastDetailBean.stateName);
            initForm(mTvProgramName, "项目名称", artificialForecastDetailBean.projectName);
            initForm(mTvOrderName, "所属清单项", artificialForecastDetailBean.rootScheduleName);
            initForm(mTvSupplierName, "供应商", artificialForecastDetailBean.supplierName);
            // Any workMode other than 1 is labelled as the second mode, so unknown values fall
            // into that branch.
            initForm(mTvWorkMode, "用工方式", artificialForecastDetailBean.workMode == 1 ? "计时" : "包工");
            initForm(mTvTypeName, "工种名称", artificialForecastDetailBean.workTypeName);
            if (artificialForecastDetailBean.workMode == 1) {
                initForm(mTvTechnicalCount, "技术工(工日)", Util.formatDoubleNumber(artificialForecastDetailBean.mechanicNumber));
                initForm(mTvTechnicalPrice, "单价(元)", Util.formatDoubleNumber(artificialForecastDetailBean.mechanicPrice));
                initForm(mTvTechnicalTotal, "费用合计(元)", Util.formatDoubleNumber(artificialForecastDetailBean.mechanicSumCost));
                initForm(mTvGeneralCount, "普工(工日)", Util.formatDoubleNumber(artificialForecastDetailBean.generalNumber));
                initForm(mTvGeneralPrice, "单价(元)", Util.formatDoubleNumber(artificialForecastDetailBean.generalPrice));
                initForm(mTvGeneralTotal, "费用合计(元)", Util.formatDoubleNumber(artificialForecastDetailBean.generalSumCost));

                Util.setTextIsNull(mTllUseRemark, artificialForecastDetailBean.useRemark);
            } else {
                mTvTechnicalPrice.setVisibility(View.GONE);
                mTvTechnicalTotal.setVisibility(View.GONE);
                mTllUseRemark.setVisibility(View.GONE);
                initForm(mTvTechnicalCount, "技术工(工日)", Util.formatDoubleNumber(artificialForecastDetailBean.mechanicNumber));
                initForm(mTvGeneralCount, "普工(工日)", Util.formatDoubleNumber(artificialForecastDetailBean.generalNumber));
                initForm(mTvGeneralPrice, "合计(工日)", Util.formatDoubleNumber(artificialForecastDetailBean.sumCost));
                initForm(mTvGeneralTotal, "费用估算(元)", Util.formatDoubleNumber(artificialForecastDetailBean.estimateMoney));
            }

            mllyGeneral.setVisibility(View.VISIBLE);
            // personnelCostDetailList must be non-null, because the enhanced for loop throws
            // NullPointerException on null. An empty list gives an empty adapter.
            for (ArtificialForecastDetailBean.PersonnelCostDetail costDetail : artificialForecastDetailBean.personnelCostDetailList) {
                ExpandConvertBean convertBean = new ExpandConvertBean();
                convertBean.setTitleRight(costDetail.schedulingName);
                // The labour work number is shown with String.valueOf, while the machine branch
                // formats it through Util.formatDoubleNumber.
                convertBean.setCount(String.valueOf(costDetail.workNumber));
                convertBean.setRemak(costDetail.remarks);
                convertBean.setFileBeanList(costDetail.costAttachList);
                convertBean.setCreateTime(costDetail.createTime);
                convertBeanList.add(convertBean);
            }

            if (artificialForecastDetailBean.workMode == 1) {
                Util.setTextIsNull(mTllOtherMoney, Util.formatDoubleNumber(artificialForecastDetailBean.otherFee));
            } else {
                mTllOtherMoney.setVisibility(View.GONE);
            }
        } else {//机械预估
            // Despite its name, this variable holds the machine bean.
            MechanicalForecastDetailBean artificialForecastDetailBean = (MechanicalForecastDetailBean) detail;
            mTvState.setText(artificialForecastDetailBean.stateName);

            initForm(mTvProgramName, "项目名称", artificialForecastDetailBean.projectName);
            initForm(mTvOrderName, "所属清单项", artificialForecastDetailBean.rootScheduleName);
            initForm(mTvSupplierName, "供应商", artificialForecastDetailBean.supplierName);
            initForm(mTvWorkMode, "用机方式", artificialForecastDetailBean.machineWorkMode == 1 ? "计时" : "包工");
            initForm(mTvTypeName, "机械名称", artificialForecastDetailBean.machineName);

            initForm(mTvTechnicalCount, "工作时长(H)", Util.formatDoubleNumber(artificialForecastDetailBean.machineNumber));

            if (artificialForecastDetailBean.machineWorkMode == 1) {//计时
                initForm(mTvTechnicalPrice, "小时单价(元)", Util.formatDoubleNumber(artificialForecastDetailBean.machinePrice));
                //费用合计 - 其他费
                double otherFee = FormatUtil.parseDouble(artificialForecastDetailBean.machineSumCost) - FormatUtil.parseDouble(artificialForecastDetailBean.otherFee);
                initForm(mTvTechnicalTotal, "费用合计(元)", Util.formatDoubleNumber(otherFee));

                mTllUseRemark.setRightText(artificialForecastDetailBean.useRemark);
                Util.setTextIsNull(mTllUseRemark, artificialForecastDetailBean.useRemark);
            } else {//包工
                mTvTechnicalPrice.setVisibility(View.GONE);
                mTllUseRemark.setVisibility(View.GONE);
                // For non-timed machine work, the total row shows estimateMoney rather than a
                // computed difference.
                initForm(mTvTechnicalTotal, "费用合计(元)", Util.formatDoubleNumber(artificialForecastDetailBean.estimateMoney));
            }

            mllyGeneral.setVisibility(View.GONE);
            for (MechanicalForecastDetailBean.McCostMachineDetailListBean costDetail : artificialForecastDetailBean.mcCostMachineDetailList) {
                ExpandConvertBean convertBean = new ExpandConvertBean();
                convertBean.setTitleRight(costDetail.schedulingName);
                convertBean.setCount(Util.formatDoubleNumber(costDetail.workNumber));
                convertBean.setRemak(costDetail.remarks);
                convertBean.setFileBeanList(costDetail.costMachineImg);
                convertBean.setCreateTime(costDetail.createTime);
                convertBeanList.add(convertBean);
            }

            if (artificialForecastDetailBean.machineWorkMode == 1) {
                // Unlike the labour branch, the value is written directly with setRightText
                // instead of going through Util.setTextIsNull.
                mTllOtherMoney.setRightText(Util.formatDoubleNumber(artificialForecastDetailBean.otherFee));
            } else {
                mTllOtherMoney.setVisibility(View.GONE);
            }
        }

        // Replaces the adapter's rows with the list built above.
        mOverviewOrderAdapter.setNewData(convertBeanList);

    }

    @Override
    public void run() {
        // Skips the query if no presenter is present when the delayed task fires.
        if (mPresenter != null)
            mPresenter.queryDetailById(detailType, detailId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the postDelayed in init and passes this same runnable instance.
        HandlerUtil.remove(this);
    }

    private void initForm(TableLinearLayout tableLinearLayout, String title, String content) {
        // TextUtils.isEmpty treats both null and "" as empty. Example: a null supplierName shows
        // "-" and "ACME" shows as is.
        String contentTest = TextUtils.isEmpty(content) ? "-" : content;
        tableLinearLayout.setLeftText(title);
        tableLinearLayout.setRightText(contentTest);
    }
}
