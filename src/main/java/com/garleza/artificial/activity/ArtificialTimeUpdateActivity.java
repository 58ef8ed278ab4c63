/*
 * Loads one labor cost record by its id, shows it as an editable form, and submits a corrected
 * copy. init reads the id and flag from the intent, adds a header (project, schedule, supplier
 * pickers) and a footer (mechanic and general quantity and price cells) to the list adapter, then
 * asks the presenter for the record. queryDataSuccess fills every cell and, for flag 2, attaches
 * the workflow view. Picker results come back through onActivityResult by request codes 1 to 3,
 * and a shared text watcher keeps the two sums in fields that submit checks. Flag 1 posts the
 * edited record directly; flag 2 adds a correction reason and approval nodes, then opens the
 * approval screen.
 */
package com.garleza.artificial.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.adapter.WorkOrderAdapter;
import com.garleza.artificial.bean.ArtificialTimeUpdateBean;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.contract.ArtificialTimeUpdateContract;
import com.garleza.artificial.presenter.ArtificialTimeUpdatePresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.materials.model.bean.UpdateCostBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 修正用工单
 */

public class ArtificialTimeUpdateActivity extends BaseLoadActivity<ArtificialTimeUpdatePresenter> implements View.OnClickListener, ArtificialTimeUpdateContract.View {

    /**
     * Assigned by ArtificialTimeUpdateActivity_ViewBinding from the content view; the list and
     * submit button live in the layout, all other cells come from inflated header and footer
     * views.
     */
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.garleza.qdbb.R.id.tv_submit)
    TextView tTvSubmit;

    /**
     * Holds the work order rows; the header and footer are added to it, so the whole form scrolls
     * as one list.
     */
    private WorkOrderAdapter mWorkOrderAdapter;
    /**
     * Each cell's right text is both what the user sees and the value submit reads back.
     */
    private TableLinearLayout mTllProject, mTllProgarm, mTllProvider, mTllMechanicNumber, mTllMechanicPrice, mTllMechanicSumCost,
            mTllGeneralNumber, mTllGeneralPrice, mTllGeneralSumCost, mTllUseRemark, mTllOtherMoney;
    private TextView mTvUseType, mTvUseName;

    /**
     * Current selections, set first by queryDataSuccess, then replaced by picker results in
     * onActivityResult, and sent by submit.
     */
    private String mProjectId, mScheduleId, mRootScheduleId, mRootScheduleName, mSupplierId;

    /**
     * Parsed quantity, price and their product, written only by the footer text watcher; submit
     * totals the products instead of re-reading the sum cells.
     */
    private double mMechanicNumber, mMechanicPrice, mMechanicSumCost1;

    private double mGeneralNumber, mGeneralPrice, mGeneralSumCost1;

    /**
     * Record id from the intent; used for the query and sent back as costPersonnelId or costId.
     */
    private String mId;
    private String mProjectName, mCostCode;

    //流程相关
    private int mMenuId = 3020109;

    /**
     * Correction reason cell; it exists only after initWorkFlow, so only the flag 2 path of submit
     * may read it.
     */
    private TableLinearLayout mTllEditRemark;

    /**
     * Stays null until initWorkFlow runs, which is why onActivityResult checks it.
     */
    private WorkFlowManager manager;

    /**
     * 1 submits the edit directly; 2 routes it through approval. Any other value takes the flag 2
     * path in submit, but without the workflow view.
     */
    private int mFlag = 1;

    /**
     * Puts the id and flag under the same extra keys init reads; the caller receives RESULT_OK
     * once a submit succeeds.
     */
    public static void startActivityForResult(Activity context, String id, int flag, int requestCode) {
        Intent intent = new Intent(context, ArtificialTimeUpdateActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("flag", flag);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_time_update;
    }

    @Override
    protected void init() {
        mId = getIntent().getStringExtra("ID");
        // Missing flag falls back to 1, the direct-submit mode.
        mFlag = getIntent().getIntExtra("flag", 1);

        UIUtil.setDefaultRecyclerView(mRecyclerView);
        // The adapter is built with a fixed number, 3020101, unrelated to mMenuId.
        mWorkOrderAdapter = new WorkOrderAdapter(3020101);
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);

        // Both views must exist before the query, because queryDataSuccess writes into their
        // cells.
        initHeadView();
        initFootView();


        // The result arrives later in queryDataSuccess; until then the cells are empty.
        mPresenter.queryDataById(mId);
    }


    private void initHeadView() {
        // Inflated without a parent and then handed to the adapter as a list header.
        View mHeadview = View.inflate(this, R.layout.cost_art_activity_time_update_head, null);
        mTllProject = mHeadview.findViewById(R.id.tll_paroject_name);
        mTllProgarm = mHeadview.findViewById(R.id.tll_program_list);
        mTllProvider = mHeadview.findViewById(R.id.tll_provider);
        mTvUseType = mHeadview.findViewById(R.id.tv_use_type);
        mTvUseName = mHeadview.findViewById(R.id.tv_use_name);
        TextView mTvInfo = mHeadview.findViewById(R.id.tv_info);
        mWorkOrderAdapter.addHeaderView(mHeadview);
        mTllProject.setOnClickListener(this);
        mTllProgarm.setOnClickListener(this);
        mTllProvider.setOnClickListener(this);
        // The submit button belongs to the bound layout, not the header, but its listener is wired
        // here.
        tTvSubmit.setOnClickListener(this);
        // In approval mode an extra info text is shown and the button label is changed.
        if (mFlag == 2) {
            mTvInfo.setVisibility(View.VISIBLE);
            tTvSubmit.setText("提交");
        }
    }


    private void initFootView() {
        View view = View.inflate(this, R.layout.cost_art_artificial_check_foot, null);
        mTllMechanicNumber = view.findViewById(R.id.tbl_mechanicNumber);
        mTllMechanicPrice = view.findViewById(R.id.tbl_mechanicPrice);
        mTllMechanicSumCost = view.findViewById(R.id.tbl_mechanicSumCost);

        mTllGeneralNumber = view.findViewById(R.id.tbl_generalNumber);
        mTllGeneralPrice = view.findViewById(R.id.tbl_generalPrice);
        mTllGeneralSumCost = view.findViewById(R.id.tbl_generalSumCost);

        mTllUseRemark = view.findViewById(R.id.tbl_use_remark);
        mTllOtherMoney = view.findViewById(R.id.tbl_other_money);

        // Quantities are capped at 10000000000 and at 10 characters; prices only get the cash
        // input type.
        mTllMechanicNumber.setNumberFilters(10000000000d);
        mTllMechanicNumber.addFilters(new InputFilter.LengthFilter(10));
        mTllMechanicPrice.setCashInputType();

        mTllGeneralNumber.setNumberFilters(10000000000d);
        mTllGeneralNumber.addFilters(new InputFilter.LengthFilter(10));
        mTllGeneralPrice.setCashInputType();

        mTllOtherMoney.setNumberFilters(10000000000d);
        mTllOtherMoney.addFilters(new InputFilter.LengthFilter(10));
        mTllOtherMoney.setCashInputType();
        mWorkOrderAdapter.addFooterView(view);
        // Registered after all footer cells are found, since the watcher reads four of them.
        totalAddTextWatch();
    }


    /**
     * Called only from queryDataSuccess in flag 2, after mMenuId has been chosen from the work
     * mode, because getFlowQuery uses it with an amount of 0.0.
     */
    private void initWorkFlow() {
        mTitleView.setMiddleText("修正用工单");
        View mWorkView = View.inflate(this, R.layout.cost_base_work_flow, null);
        mTllEditRemark = mWorkView.findViewById(R.id.tll_edit_remark);
        manager = new WorkFlowManager(mWorkView);
        manager.setFilterCurrentUser(true);
        manager.getFlowQuery(0.0, mMenuId);
        // Added after the cost footer, so the workflow section appears below it.
        mWorkOrderAdapter.addFooterView(mWorkView);
    }


    private void totalAddTextWatch() {
        StringUtil.getResStr(R.string.cost_add_automate);

        // One watcher is shared by the four quantity and price cells, so an edit in any of them
        // recomputes both sums.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String generalNumber = mTllGeneralNumber.getRightText();
                String generalPrice = mTllGeneralPrice.getRightText();

                String mechanicNumber = mTllMechanicNumber.getRightText();
                String mechanicPrice = mTllMechanicPrice.getRightText();

                // Example: mechanic quantity "3" and price "150.5" give 451.5, which formatMoney
                // writes into the mechanic sum cell.
                mMechanicNumber = FormatUtil.parseDouble(mechanicNumber);
                mMechanicPrice = FormatUtil.parseDouble(mechanicPrice);
                mMechanicSumCost1 = mMechanicNumber * mMechanicPrice;
                // If either input is empty the cell shows "0", while the product field still holds
                // whatever parseDouble returned.
                mTllMechanicSumCost.setRightText(!TextUtils.isEmpty(mechanicNumber) && !TextUtils.isEmpty(mechanicPrice) ? FormatUtil.formatMoney(mMechanicSumCost1) : "0");

                mGeneralNumber = FormatUtil.parseDouble(generalNumber);
                mGeneralPrice = FormatUtil.parseDouble(generalPrice);
                mGeneralSumCost1 = mGeneralNumber * mGeneralPrice;

                mTllGeneralSumCost.setRightText(!TextUtils.isEmpty(generalNumber) && !TextUtils.isEmpty(generalPrice) ? FormatUtil.formatMoney(mGeneralSumCost1) : "0");


            }
        };
        mTllGeneralNumber.addTextWatcher(textWatcher);
        mTllGeneralPrice.addTextWatcher(textWatcher);
        mTllMechanicNumber.addTextWatcher(textWatcher);
        mTllMechanicPrice.addTextWatcher(textWatcher);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Request codes 1, 2 and 3 match the cases handled in onActivityResult.
        if (id == R.id.tll_paroject_name) {//项目名称
            ProjectUtil.start(this, mProjectId, 1);
        } else if (id == R.id.tll_program_list) {//方案列表
            // The route carries the current project and schedule so the list can start from them.
            RouterUtil.startActivityForResult(this,
                    String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId, mProjectName, mScheduleId), 2);
        } else if (id == R.id.tll_provider) {//供应商
            SupplierSelectActivity.startActivity(this, 1, mSupplierId, 3);
        } else if (id == R.id.tv_submit) {//提交
            submit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; on OK the result intent is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String projectName = data.getStringExtra("projectName");
                    mTllProject.setRightText(projectName);
                    mProjectName = projectName;
                    String projectId = data.getStringExtra("projectId");
                    // A different project drops the chosen schedule and clears its cell, so a
                    // schedule from the old project is never submitted.
                    if (!TextUtils.equals(projectId, mProjectId)) {
                        mRootScheduleId = null;
                        mScheduleId = null;
                        mRootScheduleName = null;
                        mTllProgarm.setRightText("");
                    }
                    mProjectId = projectId;
                    break;
                case 2:
                    mRootScheduleId = data.getStringExtra("rootScheduleId");
                    mScheduleId = data.getStringExtra("scheduleId");
                    mRootScheduleName = data.getStringExtra("scheduleName");
                    mTllProgarm.setRightText(data.getStringExtra("scheduleName"));
                    break;
                case 3:
                    String mSupplierStrName = data.getStringExtra("supplierName");
                    mSupplierId = data.getStringExtra("supplierId");
                    mTllProvider.setRightText(mSupplierStrName);
                    break;
            }
            // Every OK result, including codes 1 to 3, is also passed to the workflow manager once
            // it exists.
            if (manager != null) {
                manager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected ArtificialTimeUpdatePresenter createPresenter() {
        return new ArtificialTimeUpdatePresenter();
    }

    @Override
    public void queryDataSuccess(ArtificialForecastDetailBean data) {
        mCostCode = data.costCode;
        mProjectId = data.projectId;
        mProjectName = data.projectName;
        mTllProject.setRightText(data.projectName);

        mSupplierId = data.supplierId;
        mTllProvider.setRightText(data.supplierName);

        mScheduleId = data.scheduleId;
        mRootScheduleId = data.rootScheduleId;
        mRootScheduleName = data.rootScheduleName;
        mTllProgarm.setRightText(data.rootScheduleName);

        // workMode 1 shows the first label; any other value shows the second and later selects
        // menu id 3020106.
        int mode = data.workMode;
        mTvUseType.setText(mode == 1 ? "计时" : "包工");
        mTvUseName.setText(data.workTypeName);

        mTllMechanicNumber.setRightText(FormatUtil.formatDoubleNumber(data.mechanicNumber));
        mTllMechanicPrice.setRightText(FormatUtil.formatDoubleNumber(data.mechanicPrice));
        mTllMechanicSumCost.setRightText(FormatUtil.formatDoubleNumber(data.mechanicSumCost));

        mTllGeneralNumber.setRightText(FormatUtil.formatDoubleNumber(data.generalNumber));
        mTllGeneralPrice.setRightText(FormatUtil.formatDoubleNumber(data.generalPrice));
        mTllGeneralSumCost.setRightText(FormatUtil.formatDoubleNumber(data.generalSumCost));
        mTllOtherMoney.setRightText(FormatUtil.formatDoubleNumber(data.otherFee));
        mTllUseRemark.setRightText(data.useRemark);

        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        // The detail list must be non-null or the for loop throws.
        List<ArtificialForecastDetailBean.PersonnelCostDetail> personnelCostDetailList = data.personnelCostDetailList;
        for (ArtificialForecastDetailBean.PersonnelCostDetail costDetail : personnelCostDetailList) {
            ExpandConvertBean convertBean = new ExpandConvertBean();
            convertBean.setTitleRight(costDetail.schedulingName);
            convertBean.setCount(String.valueOf(costDetail.workNumber));
            convertBean.setRemak(costDetail.remarks);
            convertBean.setFileBeanList(costDetail.costAttachList);
            convertBean.setCreateTime(costDetail.createTime);
            convertBeanList.add(convertBean);
        }
        // Replaces all rows while keeping the header and footer.
        mWorkOrderAdapter.setNewData(convertBeanList);
        if (mFlag == 2) {//流程相关
            // Menu id must be set before initWorkFlow, since the flow query is made with it.
            mMenuId = mode == 1 ? 3020109 : 3020106;
            initWorkFlow();
        }
    }


    private void submit() {
        // The other-fee cell is not part of this total. Example: 451.5 for mechanics plus 0 for
        // general gives 451.5, which passes both bounds.
        double sumCost = mMechanicSumCost1 + mGeneralSumCost1;
        // Anything under 0.01, including a total that was never computed, is rejected.
        if (sumCost < 0.01) {
            showErrorInfo("总计费用不能为0");
        } else if (sumCost > 10000000000d) {
            showErrorInfo("金额数目过大");
        } else if (mFlag == 1) {
            ArtificialTimeUpdateBean bean = new ArtificialTimeUpdateBean();
            bean.costPersonnelId = mId;
            bean.projectId = mProjectId;
            bean.projectName = this.mTllProject.getRightText();
            bean.scheduleId = mScheduleId;
            bean.rootScheduleId = mRootScheduleId;
            bean.rootScheduleName = mRootScheduleName;
            bean.supplierId = mSupplierId;
            bean.supplierName = this.mTllProvider.getRightText();
            // Only the mechanic quantity is reformatted; every other value is sent as raw cell
            // text.
            bean.mechanicNumber = FormatUtil.formatDoubleNumber(this.mTllMechanicNumber.getRightText());
            bean.mechanicPrice = this.mTllMechanicPrice.getRightText();
            bean.mechanicSumCost = this.mTllMechanicSumCost.getRightText();
            bean.generalNumber = this.mTllGeneralNumber.getRightText();
            bean.generalPrice = this.mTllGeneralPrice.getRightText();
            bean.generalSumCost = this.mTllGeneralSumCost.getRightText();
            bean.otherFee = this.mTllOtherMoney.getRightText();
            bean.useRemark = this.mTllUseRemark.getRightText();
            mPresenter.submitData(bean);
        } else {
            // Relies on initWorkFlow having run; the reason is required before approvers are
            // checked.
            String content = mTllEditRemark.getRightText();
            if (TextUtils.isEmpty(content)) {
                showErrorInfo("请输入修正原因");
                return;
            }
            // Stops silently when checkApproveEmpty reports true.
            if (manager.checkApproveEmpty())
                return;
            UpdateCostBean updateCostBean = new UpdateCostBean();
            updateCostBean.machineName = this.mTvUseName.getText().toString();
            updateCostBean.costId = mId;
            updateCostBean.costCode = mCostCode;
            updateCostBean.projectId = this.mProjectId;
            updateCostBean.projectName = this.mTllProject.getRightText();
            updateCostBean.useRemark = this.mTllUseRemark.getRightText();
            updateCostBean.rootScheduleId = this.mRootScheduleId;
            updateCostBean.rootScheduleName = this.mRootScheduleName;
            updateCostBean.scheduleId = mScheduleId;
            updateCostBean.supplierId = this.mSupplierId;
            updateCostBean.supplierName = this.mTllProvider.getRightText();
            updateCostBean.mechanicNumber = this.mTllMechanicNumber.getRightText();
            updateCostBean.mechanicPrice = this.mTllMechanicPrice.getRightText();
            updateCostBean.mechanicSumCost = this.mTllMechanicSumCost.getRightText();
            updateCostBean.generalNumber = this.mTllGeneralNumber.getRightText();
            updateCostBean.generalPrice = this.mTllGeneralPrice.getRightText();
            updateCostBean.generalSumCost = this.mTllGeneralSumCost.getRightText();
            updateCostBean.otherFee = this.mTllOtherMoney.getRightText();
            // fromSource is 1 for the timed-work menu id and 4 otherwise.
            updateCostBean.fromSource = mMenuId == 3020109 ? 1 : 4;
            updateCostBean.menuId = mMenuId;
            updateCostBean.ruleId = manager.getFlowId();
            // Selected approval nodes are sent as one JSON string.
            updateCostBean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
            updateCostBean.correctReason = content;
            mPresenter.uploadTable(updateCostBean, manager, "/mc/constructManage/fourcost/costCorrect/updateCostCorrect");
        }
    }

    @Override
    public void uploadSuccess(Object o) {
        // The returned object, as a string, identifies the new record for the approval screen.
        WorkflowUtil.startApproveActivity(this, CostUpdateApproveActivity.class, String.valueOf(o), mMenuId);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitFormDataSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
