/*
 * Shows one month's summary for a supplier on a project, either per work type or per machine, as a
 * list under a header of totals. Intent extras and the current month are read into fields when the
 * adapter is requested. onLoad passes those fields to one of two presenter queries, and the
 * presenter answers through setSheetDetail or setArtificialDetail, which fill the header and reset
 * mSummaryType. A month picker in the title bar rewrites createTime and reloads, and the first
 * load is posted with a short delay from initData and runs through run().
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.artificial.adapter.ContractSummaryAdapter;
import com.garleza.artificial.bean.ContractSummaryBean;
import com.garleza.artificial.contract.ContractorSummaryContract;
import com.garleza.artificial.dialog.ContractorSummaryDialog;
import com.garleza.artificial.presenter.ContractSummaryPresenter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.TimePickerView;

import java.util.Date;

/**
 * 劳务承包商按月汇总明细
 */
public class ContractorSummaryActivity extends BaseLoadMoreActivity<ContractSummaryPresenter> implements BaseQuickAdapter.OnItemClickListener
        , ContractorSummaryContract.View, Runnable {

    @BindView(R.id.tv_project_name)
    TextView mTextViewProjectName;
    @BindView(R.id.tv_team_name)
    TextView mTextViewTeamName;
    @BindView(R.id.tv_total_time)
    TextView mTextViewTotalTime;
    @BindView(R.id.tv_name)
    TextView mTextViewWorkerName;
    @BindView(R.id.tv_work_type)
    TextView mTextViewWorkerType;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private ContractSummaryAdapter mContractSummaryAdapter;

    private String mSupplierId;//供应商ID
    private String mProjectId;//项目ID
    private String createTime;//月份
    private String mWorkerType = "2";
    private String projectName = "测试生死 阿达大大";//项目名称
    private String estimateMoney;//预估金额
    private String mWorkTypeName;//工种名称
    private String mWorkMode = "2";
    /**
     * initIntentData replaces this only when the extra is present;
     * a null value takes the machine branch in onLoad.
     */
    private String mSummaryType = "1";//汇总类型（1工种，2机械）
    private String supplierName;//供应商名称
    private TimePickerView mPvTime;

    @Override
    protected ContractSummaryPresenter createPresenter() {
        return new ContractSummaryPresenter();
    }

    @Override
    protected void initData() {
        // The picker is built on the first tap and reused afterwards, but its select listener is
        // set again on every tap.
        mTitleView.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPvTime == null)
                    mPvTime = new TimePickerView(ContractorSummaryActivity.this, TimePickerView.Type.YEAR_MONTH);
                mPvTime.show();
                mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The selection keeps only year and month, in the same format getAdapter
                        // uses for the current month, and initLoadData then queries that month.
                        createTime = TimeUtil.getStrDate(date, "yyyy-MM");
                        initLoadData();
                    }
                });
            }
        });
        mTvSubmit.setText(R.string.ui_sure);
        // The confirm button is shown unless the caller passes showSure as false; a missing extra
        // counts as true.
        mTvSubmit.setVisibility(getIntent().getBooleanExtra("showSure", true) ? View.VISIBLE : View.GONE);
        // The first load runs through run() about 200 ms after setup, and onDestroy hands the same
        // Runnable to HandlerUtil.remove.
        HandlerUtil.postDelayed(this, 200);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // createTime is reset to the current month and the intent is reread each time the adapter
        // is requested, while the adapter itself is created only once. onLoad reads all of these
        // fields, so they must be set before a query starts.
        createTime = TimeUtil.getStrDate(new Date(), "yyyy-MM");
        initIntentData();
        if (mContractSummaryAdapter == null) {
            mContractSummaryAdapter = new ContractSummaryAdapter();
        }
        mContractSummaryAdapter.setOnItemClickListener(this);
        return mContractSummaryAdapter;
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // These four extras are always overwritten and become null when absent, whereas the
        // guarded extras below keep their field defaults.
        mSupplierId = intent.getStringExtra("supplierId");
        mProjectId = intent.getStringExtra("projectId");
        if (intent.hasExtra("summaryType")) {
            mSummaryType = intent.getStringExtra("summaryType");
        }
        if (intent.hasExtra("workTypeName")) {
            mWorkTypeName = intent.getStringExtra("workTypeName");
        }
        if (intent.hasExtra("projectName")) {
            projectName = intent.getStringExtra("projectName");
        }
        if (intent.hasExtra("workerType")) {
            mWorkerType = intent.getStringExtra("workerType");
        }
        supplierName = intent.getStringExtra("supplierName");
        estimateMoney = intent.getStringExtra("estimateMoney");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_contractor_summary;
    }

    @Override
    protected void onLoad(int pageIndex) {
        // Only the exact string 1 selects the work-type query; 2, any other value or null selects
        // the machine query, and pageIndex reaches neither.
        if (TextUtils.equals(mSummaryType, "1")) {//工种
            mPresenter.querySummarySheet(createTime, mProjectId, mSupplierId, mWorkMode, mWorkerType, mWorkTypeName);
        } else {
            mPresenter.queryMachineSheetList(createTime, mProjectId, mWorkMode, mSupplierId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean comes from the adapter's current data at the tapped position, and the dialog
        // gets mSummaryType as last set by the intent or a presenter callback.
        ContractSummaryBean contractSummaryBean = mContractSummaryAdapter.getData().get(position);
        ContractorSummaryDialog.newInstance(contractSummaryBean, mSummaryType).show(getFragmentManager(), "");
    }

    @Override
    public void setSheetDetail(String sumWorkHours, String teamName, String projectName, String mainName) {
        // Setting mSummaryType here makes later reloads and item taps use the machine branch; the
        // header takes the project and machine names the presenter supplies.
        mSummaryType = "2";//机械汇总表
        this.mTextViewWorkerName.setText("机械名称");
        this.mTextViewWorkerType.setText(mainName);
        this.mTextViewProjectName.setText(projectName);
        this.mTextViewTeamName.setText(teamName);
        this.mTextViewTotalTime.setText(sumWorkHours);
    }

    @Override
    public void setArtificialDetail(String sumWorkHours, String teamName) {
        // The header uses the intent's projectName, mWorkTypeName and supplierName; the teamName
        // argument is not displayed.
        mSummaryType = "1";//工种汇总表
        this.mTextViewWorkerName.setText("工种");
        this.mTextViewWorkerType.setText(mWorkTypeName);
        this.mTextViewProjectName.setText(projectName);
        this.mTextViewTeamName.setText(supplierName);
        this.mTextViewTotalTime.setText(sumWorkHours);
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
    }

    @OnClick(R.id.tv_submit)
    void sure() {
        finish();
    }
}
