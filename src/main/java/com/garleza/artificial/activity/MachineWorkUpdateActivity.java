/*
 * Lets the user correct an existing machine work cost record and send the correction for approval.
 * init reads the record id from the intent, sets up the work order list, the numeric inputs and
 * the workflow manager, then asks the presenter to load the record, which queryDataSuccess writes
 * into the form and list. Edits to hours or unit price recompute the total through
 * CustomTextWatcher, and the project, schedule and supplier pickers report back through
 * onActivityResult into the shared id and name fields. submit checks the form, builds an
 * UpdateCostBean from those fields plus the manager's approval data, and uploadSuccess opens the
 * approval screen and closes this one.
 */
package com.garleza.artificial.activity;

import android.app.Activity;
import android.content.Context;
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
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineDetailListBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MachineWorkUpdateActivity extends BaseLoadActivity<MachineTimeUpdatePresenter>
        implements View.OnClickListener, MachineTimeUpdateContract.View {
    private String mProjectId; //项目Id
    private String mProjectName; //项目名称
    private String mRootScheduleId; //根标段Id
    private String mRootScheduleName; //根标段名称
    private String mScheduleId; //标段Id
    /**
     * Record id read from the "ID" extra in init; sent as costId on submit.
     */
    private String mId; //数据ID
    private String mSupplierId; //供货商/租赁方Id

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private WorkOrderAdapter mWorkOrderAdapter;
    @BindView(com.garleza.mq.R.id.tll_paroject_name)
    TableLinearLayout mTllProject;
    @BindView(com.garleza.qdbb.R.id.tll_program_list)
    TableLinearLayout mTllProgarm;
    @BindView(com.garleza.qdbb.R.id.tll_provider)
    TableLinearLayout mTllProvider;
    @BindView(com.garleza.qdbb.R.id.tv_use_type)
    TextView mTvUseType;
    @BindView(com.garleza.qdbb.R.id.tv_use_name)
    TextView mTvUseName;
    @BindView(com.garleza.qdbb.R.id.tbl_machine_num)
    TableLinearLayout mTllMachineNum;//机械工作时长
    @BindView(com.garleza.qdbb.R.id.tbl_machine_price)
    TableLinearLayout mTllMachinePrice;//机械单价
    @BindView(com.garleza.qdbb.R.id.tbl_fee_total)
    TableLinearLayout mTllFeeTotal;//费用合计
    @BindView(com.garleza.qdbb.R.id.tll_edit_remark)
    TableLinearLayout mTllEditRemark;//修正原因
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    private WorkFlowManager manager;
    /**
     * Used for the flow query, the submitted bean and the approval screen, so all three refer to
     * the same menu.
     */
    private int mMenuId = 3020107;
    @BindView(com.garleza.qdbb.R.id.tv_submit)
    TextView tTvSubmit;

    /**
     * Stores the id under "ID", the key init reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MachineWorkUpdateActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mId = getIntent().getStringExtra("ID");
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        mWorkOrderAdapter = new WorkOrderAdapter(3020102);
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);
        // The length filter counts raw characters, so a decimal point and decimals share the
        // 10-character limit with the integer digits.
        mTllMachineNum.setNumberFilters(10000000000d);//10位
        mTllMachineNum.addFilters(new InputFilter.LengthFilter(10));//10位
        mTllMachinePrice.setNumberFilters(10000000000d);//10位
        mTllMachinePrice.addFilters(new InputFilter.LengthFilter(10));//10位
        manager = new WorkFlowManager(this);
        manager.setFilterCurrentUser(true);
        // Requests the approval flow for mMenuId with an amount of 0.0; submit later reads
        // getFlowId, checkApproveEmpty and the node list from this same manager.
        manager.getFlowQuery(0.0, mMenuId);
        mTllProject.setOnClickListener(this);
        mTllProgarm.setOnClickListener(this);
        mTllProvider.setOnClickListener(this);
        tTvSubmit.setOnClickListener(this);
        // The form stays empty until queryDataSuccess fills it from this request.
        mPresenter.queryDataById(mId);
        // Any change to either field recomputes the total.
        mTllMachineNum.addTextWatcher(new CustomTextWatcher(1));
        mTllMachinePrice.addTextWatcher(new CustomTextWatcher(1));
    }

    /**
     * 计算合价
     */
    private void collectCompute(int type) {
        String techWorkTimeStr = mTllMachineNum.getRightText();
        String techPriceStr = mTllMachinePrice.getRightText();
        // Blank or unparsable text counts as 0, so clearing either field shows a total of 0; for
        // example 8 hours times 150.5 gives 1204.0 before formatting.
        BigDecimal techWorkTime = parseBigDecimal(techWorkTimeStr, "0");
        BigDecimal techPrice = parseBigDecimal(techPriceStr, "0");
        BigDecimal techTotal = techWorkTime.multiply(techPrice);
        mTllFeeTotal.setRightText(FormatUtil.formatMoneyUnit(techTotal.toString()));

    }

    /**
     * Returns defaultValue when the text is null, empty or not a number, such as "."; the default
     * itself must parse, or the catch block throws.
     */
    private BigDecimal parseBigDecimal(String stringNumber, String defaultValue) {
        BigDecimal result;
        try {
            result = new BigDecimal(TextUtils.isEmpty(stringNumber) ? defaultValue : stringNumber);
        } catch (NumberFormatException e) {
            result = new BigDecimal(defaultValue);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Picker results come back to onActivityResult, which reads request code 1 as a project, 2
        // as a schedule and 3 as a supplier.
        int id = v.getId();
        if (id == R.id.tll_paroject_name) {
            ProjectUtil.start(MachineWorkUpdateActivity.this, mProjectId, 1);
        } else if (id == R.id.tll_program_list) {
            // The current project and schedule are sent as query parameters; String.format writes
            // a null value as the text "null".
            RouterUtil.startActivityForResult(this,
                    String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId,
                            mProjectName, mScheduleId), 2);
        } else if (id == R.id.tll_provider) {
            SupplierSelectActivity.startActivity(this, 2, mSupplierId, 3);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, leaving the previous selection and fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                mProjectName = data.getStringExtra("projectName");
                mTllProject.setRightText(mProjectName);
                String projectId = data.getStringExtra("projectId");
                // Choosing a different project clears the schedule fields and label, so a schedule
                // picked under the old project is not submitted with the new one; picking the same
                // project keeps them.
                if (!TextUtils.equals(projectId, mProjectId)) {
                    mRootScheduleId = null;
                    mScheduleId = null;
                    mRootScheduleName = null;
                    mTllProgarm.setRightText("");
                }
                mProjectId = projectId;
            } else if (requestCode == 2) {
                mRootScheduleId = data.getStringExtra("rootScheduleId");
                mScheduleId = data.getStringExtra("scheduleId");
                // The picked schedule name is kept as the root schedule name and submitted as
                // rootScheduleName.
                mRootScheduleName = data.getStringExtra("scheduleName");
                mTllProgarm.setRightText(data.getStringExtra("scheduleName"));
            } else if (requestCode == 3) {
                String supplierName = data.getStringExtra("supplierName");
                mSupplierId = data.getStringExtra("supplierId");
                mTllProvider.setRightText(supplierName);
            }
            // The manager also sees every successful result, including codes 1 to 3, after the
            // form has handled it.
            if (manager != null) {
                manager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Fills the ids and labels from the loaded record so that later picks and submit start from
     * the saved values.
     */
    @Override
    public void queryDataSuccess(MachineAddDetailResponseBean data) {
        mProjectId = data.getProjectId();
        mProjectName = data.getProjectName();
        mTllProject.setRightText(data.getProjectName());
        mSupplierId = data.getSupplierId();
        mTllProvider.setRightText(data.getSupplierName());
        mScheduleId = data.scheduleId;
        mRootScheduleId = data.rootScheduleId;
        mRootScheduleName = data.rootScheduleName;
        mTllProgarm.setRightText(data.rootScheduleName);
        mTvUseType.setText("包工");
        mTvUseName.setText(data.getMachineName());
        mTllMachineNum.setRightText(FormatUtil.formatDoubleNumber(data.getMachineNumber()));
        mTllMachinePrice.setRightText(FormatUtil.formatDoubleNumber(data.getMachinePrice()));
        // The total shown on load is the record's estimateMoney, not a product of the two fields.
        mTllFeeTotal.setRightText(FormatUtil.formatMoneyUnit(data.estimateMoney));
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        // Each detail row becomes one list item; the list is iterated directly, so it must be
        // non-null.
        List<MachineDetailListBean> list = data.getMcCostMachineDetailList();
        for (MachineDetailListBean costDetail : list) {
            ExpandConvertBean convertBean = new ExpandConvertBean();
            convertBean.setTitleRight(costDetail.getSchedulingName());
            convertBean.setCount(String.valueOf(costDetail.getWorkNumber()));
            convertBean.setRemak(costDetail.getRemarks());
            convertBean.setFileBeanList(convert(costDetail.getCostMachineImg()));
            convertBean.setCreateTime(costDetail.getCreateTime());
            convertBeanList.add(convertBean);
        }
        mWorkOrderAdapter.setNewData(convertBeanList);
    }

    /**
     * A null image list yields null and an empty one yields an empty list.
     */
    private List<FileBean> convert(List<PicsResponseItemBean> list) {
        if (list == null) {
            return null;
        }
        List<FileBean> fileBeanList = new ArrayList<>();
        for (PicsResponseItemBean bean : list) {
            FileBean fileBean = new FileBean();
            fileBean.setFileName(bean.fileName);
            fileBean.setFileUrl(bean.fileUrl);
            fileBean.setFileType(bean.fileType);
            fileBean.setFileSize(bean.fileSize);
            fileBeanList.add(fileBean);
        }
        return fileBeanList;
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in order and the first failure shows its message and stops: hours, total,
        // reason, then approvers.
        if (TextUtils.isEmpty(mTllMachineNum.getRightText())) {
            showErrorInfo("请输入工作时长");
            return;
        } else if (FormatUtil.parseDouble(mTllMachineNum.getRightText()) == 0) {
            showErrorInfo("工作时长不能为0");
            return;
        }

        // Strips the ¥ sign the displayed total may carry before parsing, e.g. "¥1204.00" gives
        // 1204.0 and passes, while a zero price gives 0 and is rejected.
        double j = FormatUtil.parseDouble(mTllFeeTotal.getRightText().replace("¥", ""));
        BigDecimal bigDecimalValue1 = new BigDecimal(j);
        if (bigDecimalValue1.compareTo(BigDecimal.ZERO) <= 0) {
            showErrorInfo("费用合计（元）不能为0");
            return;
        }
        String editRemark = mTllEditRemark.getRightText();
        if (TextUtils.isEmpty(editRemark)) {
            showErrorInfo("请输入修正原因");
            return;
        }
        // Stops when the workflow manager reports its approval selection empty.
        if (manager.checkApproveEmpty())
            return;
        // Ids come from the fields set by the pickers or the load, while names are read from the
        // displayed labels.
        UpdateCostBean updateCostBean = new UpdateCostBean();
        updateCostBean.costId = mId;
        updateCostBean.projectId = mProjectId;
        updateCostBean.projectName = mTllProject.getRightText();
        updateCostBean.machineName = mTvUseName.getText().toString();
        updateCostBean.rootScheduleId = mRootScheduleId;
        updateCostBean.rootScheduleName = mRootScheduleName;
        updateCostBean.scheduleId = mScheduleId;

        updateCostBean.supplierId = mSupplierId;
        updateCostBean.supplierName = mTllProvider.getRightText();
        updateCostBean.machineNumber = mTllMachineNum.getRightText();
        updateCostBean.machinePrice = mTllMachinePrice.getRightText();
        // BigDecimal keeps the displayed decimals, so "¥1204.00" is sent as "1204.00".
        updateCostBean.estimateMoney = new BigDecimal(mTllFeeTotal.getRightText().replace("¥", "")).toString();

        updateCostBean.fromSource = 5;
        updateCostBean.menuId = mMenuId;
        updateCostBean.ruleId = manager.getFlowId();
        // Approval nodes chosen in the manager are sent as a JSON string.
        updateCostBean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
        updateCostBean.correctReason = editRemark;
        // On success the presenter calls uploadSuccess with the server result.
        mPresenter.uploadTable(updateCostBean, manager,
                "/mc/constructManage/fourcost/costCorrect/updateCostCorrect");
    }

    @Override
    public void submitFormDataSuccess() {

    }

    @Override
    public void uploadSuccess(Object result) {
        // The upload result is passed as a string id to the approval screen; the caller then gets
        // RESULT_OK and this screen closes.
        WorkflowUtil.startApproveActivity(this, CostUpdateApproveActivity.class, String.valueOf(result), mMenuId);
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    protected MachineTimeUpdatePresenter createPresenter() {
        return new MachineTimeUpdatePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_machine_work_update;
    }

    /**
     * Recomputes the total on every text change, passing its type through to collectCompute.
     */
    private class CustomTextWatcher implements TextWatcher {
        private int type;

        public CustomTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs after the text is replaced, so collectCompute reads the new
            // value.
            collectCompute(type);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
