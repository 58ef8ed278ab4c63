/*
 * Shows the detail of one labor or machine forecast, selected by the menuId extra. init reads the
 * extras, sets up the list and title, then posts this Runnable to run 200 ms later. run asks the
 * presenter for the detail, which comes back through setDetail. setDetail fills four header rows
 * and turns each detail entry into an ExpandConvertBean for WorkOrderAdapter. onDestroy removes
 * the pending Runnable so the query does not fire after the screen is gone.
 */
package com.garleza.cost.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.adapter.WorkOrderAdapter;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.contract.WorkOrderContract;
import com.garleza.artificial.presenter.WorkOrderPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.R2;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router under the name costArtMachineDetail, so callers can open it without
 * referring to the class.
 */
@Router("costArtMachineDetail")
public class WorkCircleDetailActivity extends BaseLoadActivity<WorkOrderPresenter> implements WorkOrderContract.View, Runnable {


    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tv_program_name)
    TextView mTvProgramName;
    @BindView(R2.id.tv_supplier_name)
    TextView mTvSupplierName;
    @BindView(R2.id.tv_workMode)
    TextView mTvWorkMode;
    @BindView(R2.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private WorkOrderAdapter mWorkOrderAdapter;
    /**
     * 3020101 selects the labor layout; every other value is treated as a machine forecast
     * throughout this class.
     */
    private int detailType;
    private String detailId;

    @Override
    protected WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing menuId falls back to 3020101, the labor form. A missing ID leaves detailId
        // null, and it is passed to the presenter as is.
        detailType = intent.getIntExtra("menuId", 3020101);
        detailId = intent.getStringExtra("ID");
        initView();
        // The delayed post calls run() on this activity. The matching HandlerUtil.remove in
        // onDestroy cancels it if the screen closes first.
        HandlerUtil.postDelayed(this, 200);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets the same detailType, so the rows render for the same forecast kind as
        // the header.
        mWorkOrderAdapter = new WorkOrderAdapter(detailType);
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);
        // The title is 人工预报 (labor forecast) for 3020101 and 机械预报 (machine forecast) otherwise.
        mTitleView.setMiddleText(detailType == 3020101 ? "人工预报" : "机械预报");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_base_activity_workcircle_detail;
    }

    /**
     * The cast must agree with detailType. run queried the presenter with that same type, so for
     * 3020101 the detail is read as an ArtificialForecastDetailBean and otherwise as a
     * MechanicalForecastDetailBean.
     */
    @Override
    public void setDetail(Object detail) {
        List<ExpandConvertBean> expandConvertBeanList = new ArrayList<>();
        if (detailType == 3020101) {
            ArtificialForecastDetailBean bean = (ArtificialForecastDetailBean) detail;
            mTvProgramName.setText(initForm("项目名称", bean.projectName));
            mTvSupplierName.setText(initForm("人工供应商", bean.supplierName));
            // A work mode of 1 shows 计时 (timed); every other value, including 0, shows 包工
            // (contracted).
            mTvWorkMode.setText(initForm("用工方式", bean.workMode == 1 ? "计时" : "包工"));
            mTvTypeName.setText(initForm("工种名称", bean.workTypeName));
            // Each personnel entry becomes one row holding the shift name as the right title, the
            // worker count as text, the remarks, the attachments and the creation time.
            for (ArtificialForecastDetailBean.PersonnelCostDetail detailListBean : bean.personnelCostDetailList) {
                ExpandConvertBean expandConvertBean = new ExpandConvertBean();
                expandConvertBean.setTitleRight(detailListBean.schedulingName);
                expandConvertBean.setCount(String.valueOf(detailListBean.workNumber));
                expandConvertBean.setRemak(detailListBean.remarks);
                expandConvertBean.setFileBeanList(detailListBean.costAttachList);
                expandConvertBean.setCreateTime(detailListBean.createTime);
                expandConvertBeanList.add(expandConvertBean);
            }
        } else {
            MechanicalForecastDetailBean bean = (MechanicalForecastDetailBean) detail;
            mTvProgramName.setText(initForm("项目名称", bean.projectName));
            mTvSupplierName.setText(initForm("机械供应商", bean.supplierName));
            mTvWorkMode.setText(initForm("用机方式", bean.machineWorkMode == 1 ? "计时" : "包工"));
            mTvTypeName.setText(initForm("机械名称", bean.machineName));
            // Uses the same mapping as the labor branch, with the machine image list in the
            // attachment slot.
            for (MechanicalForecastDetailBean.McCostMachineDetailListBean mcCostMachineDetailListBean : bean.mcCostMachineDetailList) {
                ExpandConvertBean expandConvertBean = new ExpandConvertBean();
                expandConvertBean.setTitleRight(mcCostMachineDetailListBean.schedulingName);
                expandConvertBean.setCount(String.valueOf(mcCostMachineDetailListBean.workNumber));
                expandConvertBean.setRemak(mcCostMachineDetailListBean.remarks);
                expandConvertBean.setFileBeanList(mcCostMachineDetailListBean.costMachineImg);
                expandConvertBean.setCreateTime(mcCostMachineDetailListBean.createTime);
                expandConvertBeanList.add(expandConvertBean);
            }
        }
        // Replaces whatever the adapter held, so a repeated query shows only the latest detail.
        mWorkOrderAdapter.setNewData(expandConvertBeanList);
    }

    @Override
    public void run() {
        // Skips the query when there is no presenter. Otherwise it uses the type and id read in
        // init.
        if (null != mPresenter) {
            mPresenter.queryDetailById(detailType, detailId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the Runnable after super.onDestroy still cancels a post that has not run yet.
        HandlerUtil.remove(this);
    }

    /**
     * 初始化 表单 格式统一
     * @param keyStr 键
     * @param value 值
     * @return 格式化后的字符串
     */
    private MySpannable initForm(String keyStr, String value){
        // Every header row goes through this helper, so all labels share one width from
        // ui_table_left_text_width and the same black and gray colours.
        return UIUtil.getDefaultTableSpannable(keyStr,value,(int) UIUtil.getRes().getDimension(R.dimen.ui_table_left_text_width),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a));
    }
}
