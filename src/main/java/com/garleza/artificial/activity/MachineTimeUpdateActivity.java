/*
 * Shows a time-based machine cost record so it can be edited (flag 1) or corrected through an
 * approval flow (flag 2). The caller opens it with a record id and the flag. init reads both, sets
 * input limits and a watcher that keeps total = hours × unit price, and in flag 2 adds a workflow
 * panel; it then asks the presenter for the record, which comes back through queryDataSuccess to
 * fill the form and work-order list. Project, schedule and supplier are picked in other screens,
 * and their results update the shared id fields in onActivityResult. submit checks the inputs and
 * sends an edit bean (flag 1) or a correction bean plus approval data (flag 2); either success
 * callback returns RESULT_OK and closes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.adapter.WorkOrderAdapter;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineDetailListBean;
import com.garleza.artificial.bean.MachineTimeUpdateBean;
import com.garleza.artificial.bean.PicsResponseItemBean;
import com.garleza.artificial.contract.MachineTimeUpdateContract;
import com.garleza.artificial.presenter.MachineTimeUpdatePresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.materials.model.bean.UpdateCostBean;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机械费界面修正
 */
public class MachineTimeUpdateActivity extends BaseLoadActivity<MachineTimeUpdatePresenter> implements View.OnClickListener, MachineTimeUpdateContract.View {


    /*通用布局*/
    @BindView(R.id.tll_paroject_name)
    TableLinearLayout mTllProject;
    @BindView(R.id.tll_program_list)
    TableLinearLayout mTllProgarm;
    @BindView(R.id.tll_provider)
    TableLinearLayout mTllProvider;

    /*普通信息*/
    @BindView(R.id.tv_use_type)
    TextView mTvUseType;
    @BindView(R.id.tv_use_name)
    TextView mTvUseName;

    @BindView(R.id.tbl_machine_num)
    TableLinearLayout mTllWorkNum;
    @BindView(R.id.tbl_machine_price)
    TableLinearLayout mTllWorkPrice;
    @BindView(R.id.tbl_machine_total)
    TableLinearLayout mTllWorkTotal;

    @BindView((R.id.tbl_other_money))
    TableLinearLayout mTllOtherMoney;
    @BindView(R.id.tbl_use_remark)
    TableLinearLayout mTllUseRemark;

    /**
     * Not bound by annotation: it is taken from the inflated workflow view in initWorkFlow, so it
     * is set only in flag 2, and submit reads it only in the flag-2 branch.
     */
    private TableLinearLayout mTllEditRemark;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView tTvSubmit;

    /*服务端提示*/
    @BindView(R.id.tv_info)
    TextView tvInfo;


    /**
     * Holds the work-order detail rows that queryDataSuccess builds from the record's detail list.
     */
    private WorkOrderAdapter mWorkOrderAdapter;

    private String mProjectId;
    private String mProjectName;
    /**
     * Record id from the "ID" extra; used for the query and sent back as costMachineId or costId.
     */
    private String mId;
    private String mScheduleId;//节点ID
    private String mRootScheduleId;//根节点id
    private String mRootScheduleName;
    /**
     * These ids start from the queried record and are replaced by picker results; submit sends
     * them alongside the names read from the row texts.
     */
    private String mSupplierId;

    /**
     * Created only in initWorkFlow, so it stays null in flag 1; onActivityResult checks for null,
     * while the flag-2 branch of submit assumes it exists.
     */
    private WorkFlowManager manager;
    /**
     * Filled by queryDataSuccess and used only in the correction bean.
     */
    private String mCostCode;

    private int mFlag = 1; //默认1 编辑界面，2：修正界面
    /**
     * Updated only in afterTextChanged and stays 0 until the watcher first runs; submit's zero
     * checks read these cached values, not the field text.
     */
    private double mMachineNum;//机械工作时间
    private double mMachinePrice;//机械单价
    /**
     * The same menu id is used to query the flow, in the correction bean and to open the approval
     * screen, so all three stay in step.
     */
    private int mMenuId = 3020110; //修正默认菜单id


    /**
     * Extras "ID" and "flag" are read back in init; the result reaches the caller's
     * onActivityResult under requestCode, and it is RESULT_OK after a successful save or upload.
     */
    public static void startActivityForResult(Activity activity, String id, int flag, int requestCode) {
        Intent intent = new Intent(activity, MachineTimeUpdateActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("flag", flag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init() {
        mId =  getIntent().getStringExtra("ID");
        // A missing flag extra falls back to 1, the edit mode.
        mFlag = getIntent().getIntExtra("flag",1);

        UIUtil.setDefaultRecyclerView(mRecyclerView);
        mWorkOrderAdapter = new WorkOrderAdapter(3020102);
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);

        // Hours get a numeric ceiling plus a 10-character length limit on top of it.
        mTllWorkNum.setNumberFilters(10_000_000_000d);
        mTllWorkNum.addFilters(new InputFilter.LengthFilter(10));

        // Price only gets the cash input type; unlike hours and other fees it gets no numeric
        // ceiling or length filter here.
        mTllWorkPrice.setCashInputType();
        mTllOtherMoney.setNumberFilters(10_000_000_000d);
        mTllOtherMoney.addFilters(new InputFilter.LengthFilter(10));
        mTllOtherMoney.setCashInputType();

        tTvSubmit.setOnClickListener(this);
        mTllProject.setOnClickListener(this);
        mTllProgarm.setOnClickListener(this);
        mTllProvider.setOnClickListener(this);

        tTvSubmit.setText("保存");
        // The watcher is attached before the workflow setup and before the data query is sent.
        initTextWatch();//监听工作时间 单价变化，来计算总价
        // Correction mode shows the server hint, labels the button "提交" instead of "保存" and
        // appends the approval panel.
        if (mFlag == 2) {
            tvInfo.setVisibility(View.VISIBLE);
            tTvSubmit.setText("提交");

            initWorkFlow();
        }

        // The form is filled later by queryDataSuccess.
        mPresenter.queryDataById(mId);
    }

    /**
     * 增加监听，当数量或者单价变化的时候重新计算总价
     */
    private void initTextWatch() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Both values are parsed again on every change to either field, so an edit to
                    // one always pairs with the other's current text.
                    mMachineNum = FormatUtil.parseDouble(mTllWorkNum.getRightText());
                    mMachinePrice = FormatUtil.parseDouble(mTllWorkPrice.getRightText());
                    // Checks only for empty text, not zero: hours "8" and price "150" give 8 × 150
                    // = 1200 shown through formatMoney, while an empty field in either shows the
                    // automatic-placeholder string.
                    if (!mTllWorkNum.getRightText().isEmpty() && !mTllWorkPrice.getRightText().isEmpty()) {//计算总价
                        double total = mMachineNum * mMachinePrice;
                        mTllWorkTotal.setRightText(FormatUtil.formatMoney(total));
                    } else {
                        mTllWorkTotal.setRightText(getString(R.string.cost_add_automate));
                    }
            }
        };
        // One watcher instance serves both fields, so either edit runs the same recalculation.
        mTllWorkNum.addTextWatcher(watcher);
        mTllWorkPrice.addTextWatcher(watcher);
    }

    /**
     * 初始化审批流界面
     */
    private void initWorkFlow() {
        mTitleView.setMiddleText("修正机械单");
        // The panel is inflated with no parent, the reason field is taken from it, and then it is
        // appended to the end of mLlContent.
        View workflowView = View.inflate(this, R.layout.cost_base_work_flow, null);
        mTllEditRemark = (TableLinearLayout) workflowView.findViewById(R.id.tll_edit_remark);
        manager = new WorkFlowManager(workflowView);
        manager.setFilterCurrentUser(true);
        // Loads the approval flow for mMenuId; submit later reads its flow id and node list from
        // the same manager.
        manager.getFlowQuery(0, mMenuId);
        mLlContent.addView(workflowView);
    }

    @Override
    public void onClick(View view) {
        // Each tap is dispatched by view id. The three pickers return through onActivityResult,
        // and the submit button runs validation.
        int i = view.getId();
        if (i == R.id.tll_paroject_name) {
            ProjectUtil.start(this, mProjectId, 1);

        } else if (i == R.id.tll_program_list) {
            // The current project id, name and schedule id go into the route query; String.format
            // writes a null id as the text "null". The result comes back under request code 2.
            RouterUtil.startActivityForResult(this, String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId, mProjectName, mScheduleId), 2);

        } else if (i == R.id.tll_provider) {
            // Passes the current supplier id; the pick comes back under request code 3.
            SupplierSelectActivity.startActivity(this, 2, mSupplierId, 3);

        } else if (i == R.id.tv_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, and the workflow manager does not see
        // them either.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String projectName = data.getStringExtra("projectName");

                mTllProject.setRightText(projectName);
                mProjectName = projectName;
                String projectId = data.getStringExtra("projectId");
                // TextUtils.equals treats two nulls as equal. Switching from project A to B clears
                // the schedule pick, because it belonged to A, while picking A again keeps it.
                if (!TextUtils.equals(projectId, mProjectId)) {
                    mRootScheduleId = null;
                    mScheduleId = null;
                    mRootScheduleName = null;
                    mTllProgarm.setRightText("");
                }
                mProjectId = projectId;

            } else if (requestCode == 2) {
                // The schedule name returned here is stored as the root schedule name that submit
                // sends.
                mRootScheduleId = data.getStringExtra("rootScheduleId");
                mScheduleId = data.getStringExtra("scheduleId");
                mRootScheduleName = data.getStringExtra("scheduleName");
                mTllProgarm.setRightText(data.getStringExtra("scheduleName"));

            } else if (requestCode == 3) {
                String supplierName = data.getStringExtra("supplierName");

                mSupplierId = data.getStringExtra("supplierId");
                mTllProvider.setRightText(supplierName);
            }

            // After the local handling, every OK result, including codes 1–3, is also passed on to
            // the approval panel in flag 2.
            if (manager != null) {
                manager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * 查询成功显示数据
     */
    @Override
    public void queryDataSuccess(MachineAddDetailResponseBean data) {
        // Only the correction bean uses this code.
        mCostCode = data.getCostCode();

        mProjectId = data.getProjectId();
        mProjectName = data.getProjectName();
        mTllProject.setRightText(data.getProjectName());
        mSupplierId = data.getSupplierId();
        mTllProvider.setRightText(data.getSupplierName());

        mScheduleId = data.scheduleId;
        mRootScheduleId = data.rootScheduleId;
        mRootScheduleName = data.rootScheduleName;
        // The schedule row shows the root schedule name, matching what the schedule picker stores.
        mTllProgarm.setRightText(data.rootScheduleName);

        // The use type label is fixed to "计时" for this screen.
        mTvUseType.setText("计时");
        mTvUseName.setText(data.getMachineName());

        mTllWorkNum.setRightText(FormatUtil.formatDoubleNumber(data.getMachineNumber()));
        mTllWorkPrice.setRightText(FormatUtil.formatDoubleNumber(data.getMachinePrice()));
        // The total is shown from the server's stored sum rather than recomputed from hours ×
        // price here.
        mTllWorkTotal.setRightText(FormatUtil.formatDoubleNumber(data.getMachineSumCost()));
        mTllOtherMoney.setRightText(FormatUtil.formatDoubleNumber(data.otherFee));
        mTllUseRemark.setRightText(data.useRemark);

        List<ExpandConvertBean> mDataList = new ArrayList<>();
        List<MachineDetailListBean> detailListBeans = data.getMcCostMachineDetailList();

        // Each detail row becomes one expandable item: the schedule name as title, the work number
        // as text, the remark, the creation time and its images as file entries.
        for (MachineDetailListBean bean : detailListBeans) {
            ExpandConvertBean telescopicBean = new ExpandConvertBean();
            telescopicBean.setTitleRight(bean.getSchedulingName());
            telescopicBean.setCount(String.valueOf(bean.getWorkNumber()));
            telescopicBean.setRemak(bean.getRemarks());
            telescopicBean.setFileBeanList(convert(bean.getCostMachineImg()));
            telescopicBean.setCreateTime(bean.getCreateTime());
            mDataList.add(telescopicBean);
        }
        // Replaces the adapter's rows instead of appending to them.
        mWorkOrderAdapter.setNewData(mDataList);
    }

    /**
     * A null image list gives null, not an empty list; an empty list gives an empty list. Name,
     * URL, type and size are copied from each image into a new FileBean.
     */
    private List<FileBean> convert(List<PicsResponseItemBean> imgListBeen){
        List<FileBean> list = imgListBeen == null ? null : new ArrayList<FileBean>();

        if (imgListBeen != null) {
            for (PicsResponseItemBean bean : imgListBeen) {
                FileBean fileBean = new FileBean();
                fileBean.setFileName(bean.fileName);
                fileBean.setFileUrl(bean.fileUrl);
                fileBean.setFileType(bean.fileType);
                fileBean.setFileSize(bean.fileSize);
                list.add(fileBean);
            }
        }

        return list;
    }

    private void submit() {
        // Checks run in this order: hours text, cached hours non-zero, price text, cached price
        // non-zero. The first failure shows its message and stops the submit.
        String workNum = mTllWorkNum.getRightText();
        if (TextUtils.isEmpty(workNum)) {
            showErrorInfo("请输入工作时长(H)");
            return;
        }

        if (mMachineNum == 0) {
            showErrorInfo("工作时长不能为0");
            return;
        }

        String workPrice = mTllWorkPrice.getRightText();
        if (TextUtils.isEmpty(workPrice)) {
            showErrorInfo("请输入单价");
            return;
        }

        if (mMachinePrice == 0) {
            showErrorInfo("单价不能为0");
            return;
        }

        //编辑界面
        if (mFlag == 1) {
            MachineTimeUpdateBean mMachineTimeUpdateBean = new MachineTimeUpdateBean();
            mMachineTimeUpdateBean.projectId = mProjectId;

            mMachineTimeUpdateBean.projectName = mTllProject.getRightText();
            mMachineTimeUpdateBean.useRemark = mTllUseRemark.getRightText();
            mMachineTimeUpdateBean.machineNumber = mTllWorkNum.getRightText();
            mMachineTimeUpdateBean.machinePrice = mTllWorkPrice.getRightText();
            mMachineTimeUpdateBean.machineSumCost = mTllWorkTotal.getRightText();
            mMachineTimeUpdateBean.otherFee = mTllOtherMoney.getRightText();

            mMachineTimeUpdateBean.costMachineId = mId;

            mMachineTimeUpdateBean.scheduleId = mScheduleId;//分包分项节点
            mMachineTimeUpdateBean.rootScheduleId = mRootScheduleId;
            mMachineTimeUpdateBean.rootScheduleName = mRootScheduleName;
            mMachineTimeUpdateBean.supplierId = mSupplierId;
            mMachineTimeUpdateBean.supplierName = mTllProvider.getRightText();
            mPresenter.submitData(mMachineTimeUpdateBean);
        }else {
            // Correction mode also needs a reason and, if checkApproveEmpty reports missing
            // approvers, submit stops without a message of its own.
            String remark = mTllEditRemark.getRightText();
            if (TextUtils.isEmpty(remark)) {
                showErrorInfo("请输入修正原因");
                return;
            }

            if (manager.checkApproveEmpty()) {
                return;
            }

            UpdateCostBean updateCostBean = new UpdateCostBean();

            updateCostBean.costId = mId;
            updateCostBean.costCode = mCostCode;

            updateCostBean.projectId = mProjectId;
            // The machine name comes from the read-only label that queryDataSuccess filled.
            updateCostBean.machineName = mTvUseName.getText().toString();

            updateCostBean.projectName = mTllProject.getRightText();
            updateCostBean.useRemark = mTllUseRemark.getRightText();

            updateCostBean.rootScheduleId = mRootScheduleId;
            updateCostBean.rootScheduleName = mRootScheduleName;

            updateCostBean.scheduleId = mScheduleId;
            updateCostBean.supplierId = mSupplierId;//供应商
            updateCostBean.supplierName = mTllProvider.getRightText();

            updateCostBean.machineNumber = mTllWorkNum.getRightText();
            updateCostBean.machinePrice = mTllWorkPrice.getRightText();
            updateCostBean.machineSumCost = mTllWorkTotal.getRightText();
            updateCostBean.otherFee = mTllOtherMoney.getRightText();

            updateCostBean.fromSource = 2;

            /**其他审批流信息，必传*/
            updateCostBean.menuId = mMenuId;
            // The flow id and the JSON-serialised upload node list both come from the manager that
            // initWorkFlow loaded for mMenuId.
            updateCostBean.ruleId = manager.getFlowId();
            updateCostBean.nodeList =  GsonUtil.getJson(manager.getmNodeListUploadBeenList());
            updateCostBean.correctReason = remark;

            // Sends to this fixed path together with the manager; on success the presenter calls
            // uploadSuccess.
            mPresenter.uploadTable(updateCostBean,manager,"/mc/constructManage/fourcost/costCorrect/updateCostCorrect");
        }

    }

    @Override
    protected MachineTimeUpdatePresenter createPresenter() {
        return new MachineTimeUpdatePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_machine_time_update;
    }

    @Override
    public void uploadSuccess(Object o) {
        // The upload result is turned into text with String.valueOf and passed as the approval id.
        // The screen then reports RESULT_OK to its caller and closes.
        WorkflowUtil.startApproveActivity(this, CostUpdateApproveActivity.class, String.valueOf(o), mMenuId);

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitFormDataSuccess() {
        setResult(RESULT_OK);
        finish();
    }



}
