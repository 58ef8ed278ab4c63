/*
 * Shows the detail of one labor or machine order, chosen by the menuId extra. init reads the
 * extras, builds the list adapter, and posts this object to run after 200 ms; run then asks the
 * presenter for the detail. setDetail receives the result and casts it to the labor or machine
 * bean according to detailType. It fills the fixed rows through initForm and converts that bean's
 * per-schedule entries into ExpandConvertBean items for the shared WorkOrderAdapter. onDestroy
 * removes the pending callback so the query is not sent after the screen is gone.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.adapter.WorkOrderAdapter;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.contract.WorkOrderContract;
import com.garleza.artificial.presenter.WorkOrderPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.my.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseLoadActivity<WorkOrderPresenter> implements WorkOrderContract.View, Runnable {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.garleza.qdbb.R.id.tv_program_name)
    TextView mTvProgramName;
    @BindView(com.garleza.qdbb.R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(com.garleza.qdbb.R.id.tv_supplier_name)
    TextView mTvSupplierName;
    @BindView(R.id.tv_workMode)
    TextView mTvWorkMode;
    @BindView(com.garleza.qdbb.R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(com.garleza.qdbb.R.id.tv_technical_count)
    TextView mTvTechnicalCount;
    @BindView(com.garleza.qdbb.R.id.tv_technical_price)
    TextView mTvTechnicalPrice;
    @BindView(com.garleza.qdbb.R.id.tv_technical_total)
    TextView mTvTechnicalTotal;
    @BindView(com.garleza.mq.R.id.tv_general_count)
    TextView mTvGeneralCount;
    @BindView(com.garleza.cost.R.id.tv_general_price)
    TextView mTvGeneralPrice;
    @BindView(R.id.tv_general_total)
    TextView mTvGeneralTotal;
    @BindView(com.garleza.mq.R.id.lly_general)
    LinearLayout mllyGeneral;
    @BindView(R.id.tll_use_remark)
    TableLinearLayout mTllUseRemark;
    @BindView(R.id.tll_other_money)
    TableLinearLayout mTllOtherMoney;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    private WorkOrderAdapter mWorkOrderAdapter;
    /**
     * Value of the menuId extra. 3020101 selects the labor bean, rows and title, and any other
     * value selects the machine ones. It is also passed to the adapter to pick its mode.
     */
    private int detailType;
    /**
     * Order id taken from the ID extra and sent with every presenter query.
     */
    private String detailId;

    /**
     * Value of the dateType extra. Zero, which is also the default when the extra is absent,
     * selects the two-argument query in run.
     */
    private int type;

    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing menuId falls back to 3020101, so a screen opened without it is treated as a
        // labor order.
        detailType = intent.getIntExtra("menuId", 3020101);
        detailId = intent.getStringExtra("ID");
        type = intent.getIntExtra("dateType", 0);
        // Delays the query by 200 ms through run, and onDestroy cancels the callback. initView
        // below still completes inside init, so the adapter exists before run can fire.
        HandlerUtil.postDelayed(this, 200);
        mTitleView.setMiddleText(detailType == 3020101 ? "用工单详情" : "机械单详情");
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter is given detailType so it can render both order kinds from the same
        // ExpandConvertBean list.
        mWorkOrderAdapter = new WorkOrderAdapter(detailType);
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_art_activity_workorder_detail;
    }


    /**
     * 接口提供的单子不一致 所以进行统一转换
     */
    @Override
    public void setDetail(Object detail) {
        // Filled by whichever branch runs and handed to the adapter at the end. An empty detail
        // list leaves the adapter with no items.
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        if (detailType == 3020101) {
            // The cast must match detailType. A machine bean arriving with the labor menuId throws
            // ClassCastException.
            ArtificialForecastDetailBean artificialForecastDetailBean = (ArtificialForecastDetailBean) detail;
            mTvProgramName.setText(initForm("项目名称", artificialForecastDetailBean.projectName));
            mTvOrderName.setText(initForm("所属清单项", artificialForecastDetailBean.rootScheduleName));
            mTvSupplierName.setText(initForm("人工供应商", artificialForecastDetailBean.supplierName));
            // workMode 1 is shown as timed work (计时), and any other value as contract work (包工).
            mTvWorkMode.setText(initForm("用工方式", (artificialForecastDetailBean.workMode == 1) ? "计时" : "包工"));
            mTvTypeName.setText(initForm("工种名称", artificialForecastDetailBean.workTypeName));
            mTvTechnicalCount.setText(initForm("技术工(工日)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.mechanicNumber)));
            mTvTechnicalPrice.setText(initForm("单价(元)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.mechanicPrice)));
            mTvTechnicalTotal.setText(initForm("费用合计(元)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.mechanicSumCost)));
            mTvGeneralCount.setText(initForm("普工(工日)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.generalNumber)));
            mTvGeneralPrice.setText(initForm("单价(元)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.generalPrice)));
            mTvGeneralTotal.setText(initForm("费用合计(元)", FormatUtil.formatDoubleNumber(artificialForecastDetailBean.generalSumCost)));
            mTllUseRemark.setRightText(artificialForecastDetailBean.useRemark);
            // The general-worker rows exist only for labor orders; the machine branch hides them.
            mllyGeneral.setVisibility(View.VISIBLE);
            // The list is iterated directly, so it must not be null. Each entry becomes one
            // adapter item carrying its schedule name, count, remark, attachments and creation
            // time.
            for (ArtificialForecastDetailBean.PersonnelCostDetail costDetail : artificialForecastDetailBean.personnelCostDetailList) {
                ExpandConvertBean bean = new ExpandConvertBean();
                bean.setTitleRight(costDetail.schedulingName);
                // The labor count goes through String.valueOf, so it is not formatted the way the
                // machine count is in the other branch.
                bean.setCount(String.valueOf(costDetail.workNumber));
                bean.setRemak(costDetail.remarks);
                bean.setFileBeanList(costDetail.costAttachList);
                bean.setCreateTime(costDetail.createTime);
                convertBeanList.add(bean);
            }
            // The other-fee row shows its amount only in timed mode; for any other mode the row is
            // hidden.
            if (artificialForecastDetailBean.workMode == 1) {
                mTllOtherMoney.setRightText(FormatUtil.formatDoubleNumber(artificialForecastDetailBean.otherFee));
            } else {
                mTllOtherMoney.setVisibility(View.GONE);
            }
        } else {
            MechanicalForecastDetailBean mechanicalForecastDetailBean = (MechanicalForecastDetailBean) detail;
            mTvProgramName.setText(initForm("项目名称", mechanicalForecastDetailBean.projectName));
            mTvOrderName.setText(initForm("所属清单项", mechanicalForecastDetailBean.rootScheduleName));
            mTvSupplierName.setText(initForm("机械供应商", mechanicalForecastDetailBean.supplierName));
            mTvWorkMode.setText(initForm("用机方式", (mechanicalForecastDetailBean.machineWorkMode == 1) ? "计时" : "包工"));
            mTvTypeName.setText(initForm("机械名称", mechanicalForecastDetailBean.machineName));
            // The technical rows are reused here for machine hours, hourly price and total cost.
            mTvTechnicalCount.setText(initForm("工作时长(H)", FormatUtil.formatDoubleNumber(mechanicalForecastDetailBean.machineNumber)));
            mTvTechnicalPrice.setText(initForm("小时单价(元)", FormatUtil.formatDoubleNumber(mechanicalForecastDetailBean.machinePrice)));
            // machineSumCost passes through FormatUtil.parseDouble before formatting, unlike the
            // other figures, which are formatted directly.
            double d = FormatUtil.parseDouble(mechanicalForecastDetailBean.machineSumCost);
            mTvTechnicalTotal.setText(initForm("费用合计(元)", FormatUtil.formatDoubleNumber(d)));
            mTllUseRemark.setRightText(mechanicalForecastDetailBean.useRemark);
            mllyGeneral.setVisibility(View.GONE);
            // Same conversion as the labor loop; the machine list must also be non-null.
            for (MechanicalForecastDetailBean.McCostMachineDetailListBean costDetail : mechanicalForecastDetailBean.mcCostMachineDetailList) {
                ExpandConvertBean bean = new ExpandConvertBean();
                bean.setTitleRight(costDetail.schedulingName);
                bean.setCount(FormatUtil.formatDoubleNumber(costDetail.workNumber));
                bean.setRemak(costDetail.remarks);
                bean.setFileBeanList(costDetail.costMachineImg);
                bean.setCreateTime(costDetail.createTime);
                convertBeanList.add(bean);
            }
            if (mechanicalForecastDetailBean.machineWorkMode == 1) {
                mTllOtherMoney.setRightText(FormatUtil.formatDoubleNumber(mechanicalForecastDetailBean.otherFee));
            } else {
                mTllOtherMoney.setVisibility(View.GONE);
            }
        }
        // Replaces any previous items with the converted list.
        mWorkOrderAdapter.setNewData(convertBeanList);
    }

    @Override
    public void run() {
        // When mPresenter is null, the delayed query is skipped and no detail is loaded.
        if (mPresenter != null) {
            // A non-zero dateType is forwarded as the third argument, while zero uses the overload
            // without it.
            if (type != 0) {
                mPresenter.queryDetailById(detailType, detailId, type);
            } else {
                mPresenter.queryDetailById(detailType, detailId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending callback so run cannot query after the activity is destroyed.
        HandlerUtil.remove(this);
    }

    /**
     * Builds a label/value span for one row, with the left column width taken from a dimension
     * resource and two colors. Every fixed row in setDetail goes through here, so their labels
     * line up.
     */
    private MySpannable initForm(String left, String right) {
        return UIUtil.getDefaultTableSpannable(left, right, (int) UIUtil.getRes().getDimension(com.garleza.cost.R.dimen.ui_default_table_left_text_width), UIUtil.getColor(com.garleza.cost.R.color.black), UIUtil.getColor(com.garleza.cost.R.color.ui_gray_9a));
    }

}
