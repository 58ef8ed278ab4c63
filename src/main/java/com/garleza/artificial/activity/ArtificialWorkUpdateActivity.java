/*
 * Lets the user correct an existing labor cost record and send the correction into an approval
 * workflow. The screen is opened with a record id, asks the presenter for that record, and fills
 * in project, schedule, supplier, work type and two quantity/price pairs; the record's detail
 * entries go into a list. Edits to the four numeric inputs recompute the subtotals and totals
 * through text watchers. Project, schedule and supplier are picked on other screens, and their
 * results come back through onActivityResult, which updates the held ids. Submit checks the totals
 * and the correction reason, consults the workflow manager, then uploads; on success the approval
 * screen opens and this one closes.
 */
package com.garleza.artificial.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.adapter.WorkOrderAdapter;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.contract.ArtificialWorkUpdateContract;
import com.garleza.artificial.presenter.ArtificialWorkUpdatePresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.R2;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.materials.model.bean.UpdateCostBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 人工费修改
 */
public class ArtificialWorkUpdateActivity extends BaseLoadActivity<ArtificialWorkUpdatePresenter> implements View.OnClickListener, ArtificialWorkUpdateContract.View {

    @BindView(R2.id.tll_paroject_name)
    TableLinearLayout mTllProject;

    @BindView(R2.id.tll_program_list)
    TableLinearLayout mTllProgarm;

    @BindView(R2.id.tll_provider)
    TableLinearLayout mTllProvider;

    @BindView(R2.id.tv_use_type)
    TextView mTvUseType;

    @BindView(R2.id.tv_use_name)
    TextView mTvUseName;

    @BindView(R2.id.titleView)
    TitleView mTitleView;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    //计时点工
    @BindView(R2.id.tbl_technology_worktime)
    TableLinearLayout mTblTechnologyWorktime;

    @BindView(R2.id.tbl_technology_price)
    TableLinearLayout mTblTechnologyPrice;

    @BindView(R2.id.tbl_technology_total)
    TableLinearLayout mTblTechnologyTotal;

    //计时点工  其他
    @BindView(R2.id.tbl_normal_price)
    TableLinearLayout mTblNormalPrice;
    @BindView(R2.id.tbl_nomal_worktime)
    TableLinearLayout mTblNomalWorkTime;
    @BindView(R2.id.tbl_generate_worktime)
    TableLinearLayout mTblGenerateWorkTime;

    @BindView(R2.id.tbl_fee_total)
    TableLinearLayout mTblFeeTotal;
    @BindView(R2.id.tbl_work_time_total)
    TableLinearLayout mTblWorkTimeTotal;

    @BindView(R2.id.tll_edit_remark)
    TableLinearLayout mTllEditRemark;
    @BindView(R2.id.tv_submit)
    TextView tTvSubmit;

    private WorkOrderAdapter mWorkOrderAdapter;

    private WorkFlowManager manager;

    /**
     * One menu id is used for three things: the workflow query, the uploaded bean and the approval
     * screen opened after upload.
     */
    private int mMenuId = 3020106; //修改

    /**
     * Id of the cost record being corrected, read from the "ID" extra; it is used to load the form
     * and is sent back as costId.
     */
    private String mId;
    private String mRootScheduleId;//总进度计划id
    private String mRootScheduleName;//总进度计划名称
    private String mScheduleId;//进度计划
    /**
     * Project, schedule and supplier ids start from the loaded record and are replaced by picker
     * results; submit sends these held values.
     */
    private String mProjectId;
    private String mProjectName;
    private String mSupplierId;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ArtificialWorkUpdateActivity.class);
        // The key "ID" must match the one init reads.
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_work_update;
    }

    @Override
    protected void init() {
        // The id must be read before getFormData below, which loads the record for it.
        mId = getIntent().getStringExtra("ID");
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        mWorkOrderAdapter = new WorkOrderAdapter(3020101);//人工
        mWorkOrderAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mWorkOrderAdapter);

        // The workflow manager is created and queried here because submit needs its flow id and
        // node list and asks it whether approvers are missing.
        manager = new WorkFlowManager(this);
        manager.setFilterCurrentUser(true);
        manager.getFlowQuery(0, mMenuId);


        // Watchers are attached before the form data is requested, so values filled in later can
        // reach collectCompute.
        addTextWatch();
        mTllProject.setOnClickListener(this);
        mTllProgarm.setOnClickListener(this);
        mTllProvider.setOnClickListener(this);
        tTvSubmit.setOnClickListener(this);

        tTvSubmit.setText("提交");

        mPresenter.getFormData(mId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tll_paroject_name) {
            // Request codes 1, 2 and 3 are the keys onActivityResult uses to tell project,
            // schedule and supplier results apart.
            ProjectUtil.start(this, mProjectId, 1);
        } else if (v.getId() == R.id.tll_program_list) {
            // The current project and schedule are passed to the schedule list, so the choice is
            // limited to the selected project.
            RouterUtil.startActivityForResult(
                    this,
                    String.format(
                            "scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s",
                            mProjectId, mProjectName, mScheduleId
                    ),
                    2
            );
        } else if (v.getId() == R.id.tll_provider) {
            SupplierSelectActivity.startActivity(this,1,mSupplierId,3);
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }

    }


    private void addTextWatch() {
        // Restricts the four editable amounts to numeric input; the totals are derived from them
        // and are not edited directly.
        mTblTechnologyWorktime.setNumberFilters();
        mTblTechnologyPrice.setNumberFilters();
        mTblNomalWorkTime.setNumberFilters();
        mTblNormalPrice.setNumberFilters();

        mTblTechnologyWorktime.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_TECHNOLOGY));
        mTblTechnologyPrice.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_TECHNOLOGY));
        mTblNomalWorkTime.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_NORMAL));
        mTblNormalPrice.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_NORMAL));

        mTblTechnologyWorktime.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_TECHNOLOGY));
        mTblTechnologyPrice.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_TECHNOLOGY));
        mTblNomalWorkTime.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_NORMAL));
        mTblNormalPrice.addTextWatcher(new CustomTextWatcher(CustomTextWatcher.TYPE_NORMAL));
    }


    /**
     * Each watcher is tagged with the pair it belongs to, so a change refreshes only that pair's
     * subtotal; both overall totals are refreshed on every change.
     */
    private class CustomTextWatcher implements TextWatcher {
        public static final int TYPE_TECHNOLOGY = 1;
        public static final int TYPE_NORMAL = 2;
        private int type;

        public CustomTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only onTextChanged does any work; the two other callbacks are required by
            // TextWatcher and are left empty.
            collectCompute(type);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Recomputes from all four inputs on every call rather than from the changed field. For
     * example, mechanic days 2 at price 150 and general days 3 at price 100 give subtotals 300 and
     * 300, a total of 5 days and a fee total of 600.
     */
    private void collectCompute(int type) {
        String techWorkTimeStr = mTblTechnologyWorktime.getRightText();
        String techPriceStr = mTblTechnologyPrice.getRightText();
        // Blank or unparseable inputs count as 0, so a half-typed number never stops the totals
        // from updating.
        BigDecimal techWorkTime = parseBigDecimal(techWorkTimeStr, "0");
        BigDecimal techPrice = parseBigDecimal(techPriceStr, "0");

        String normWorkTimeStr = mTblNomalWorkTime.getRightText();
        String normPriceStr = mTblNormalPrice.getRightText();
        BigDecimal normWorkTime = parseBigDecimal(normWorkTimeStr, "0");
        BigDecimal normPrice = parseBigDecimal(normPriceStr, "0");
        //合计工日
        BigDecimal totalWorkTime = techWorkTime.add(normWorkTime);
        //计工工日（元）
        BigDecimal techTotal = techWorkTime.multiply(techPrice);
        BigDecimal normTotal = normWorkTime.multiply(normPrice);
        // The type only decides which subtotal is rewritten. The other subtotal keeps its last
        // value, although its product is still included in the fee total.
        if (type == CustomTextWatcher.TYPE_TECHNOLOGY) {
            mTblTechnologyTotal.setRightText(FormatUtil.formatMoneyUnit(techTotal.toString()));
        }
        if (type == CustomTextWatcher.TYPE_NORMAL) {
            mTblGenerateWorkTime.setRightText(FormatUtil.formatMoneyUnit(normTotal.toString()));
        }
        mTblWorkTimeTotal.setRightText(totalWorkTime.toString());
        mTblFeeTotal.setRightText(FormatUtil.formatMoneyUnit(techTotal.add(normTotal).toString()));
    }

    /**
     * Any empty text uses the default. Non-numeric text such as "1.2.3" throws
     * NumberFormatException and also falls back to the default, so the default itself must be a
     * valid number.
     */
    private BigDecimal parseBigDecimal(String value, String defaultValue) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(TextUtils.isEmpty(value) ? defaultValue : value);
        } catch (NumberFormatException e) {
            decimal = new BigDecimal(defaultValue);
        }
        return decimal;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. The workflow manager also receives only results that
        // came back OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String projectName = data.getStringExtra("projectName");
                mTllProject.setRightText(projectName);
                mProjectName = projectName;
                String projectId = data.getStringExtra("projectId");
                // A different project makes the chosen schedule invalid, so the schedule ids, name
                // and label are cleared. Choosing the same project again keeps them.
                if (!TextUtils.equals(projectId, mProjectId)) {
                    mRootScheduleId = null;
                    mScheduleId = null;
                    mRootScheduleName = null;
                    mTllProgarm.setRightText("");
                }
                mProjectId = projectId;
            } else if (requestCode == 2) {
                //计划
                mRootScheduleId = data.getStringExtra("rootScheduleId");
                // The root id, schedule id and name arrive together from the schedule picker, and
                // all three are replaced at once.
                mScheduleId = data.getStringExtra("scheduleId");
                mRootScheduleName = data.getStringExtra("scheduleName");
                mTllProgarm.setRightText(data.getStringExtra("scheduleName"));
            }  else if (requestCode == 3) {
                //供应商
                String supplierName = data.getStringExtra("supplierName");
                mSupplierId = data.getStringExtra("supplierId");
                mTllProvider.setRightText(supplierName);
            }
            if (manager != null) {
                // Results are forwarded after local handling so the manager can react to its own
                // request codes, for example an approver selection.
                manager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }


    /**
     * Checks run in order, and the first one that fails shows its message and stops: day total
     * above zero, fee total above zero, a non-empty correction reason, then the manager's approver
     * check.
     */
    private void submit() {
        double aDouble = FormatUtil.parseDouble(mTblWorkTimeTotal.getRightText());
        BigDecimal data=new BigDecimal(aDouble);
        if (data.compareTo(BigDecimal.ZERO) <= 0) {
            showErrorInfo("合计（工日）不能为0");
        } else {
            Log.e("sht",mTblFeeTotal.getRightText());
          // The displayed fee total is money-formatted, so the ¥ sign is removed before the text
          // is parsed.
          double d= FormatUtil.parseDouble(mTblFeeTotal.getRightText().replace("¥",""));
            BigDecimal dom=new BigDecimal(d);
            if(dom.compareTo(BigDecimal.ZERO)<=0){
                showErrorInfo("费用合计（元）不能为0");
            }else{
                String editRemark=mTllEditRemark.getRightText();
                if(TextUtils.isEmpty(editRemark)){
                    showErrorInfo("请输入修正原因");
                }else{
                    // When checkApproveEmpty returns true, submit returns without uploading and
                    // without showing a message of its own.
                    if(manager.checkApproveEmpty()){
                        return;
                    }
                    UpdateCostBean bean = new UpdateCostBean();
                    bean.costId = mId;
                    bean.projectId = mProjectId;
                    bean.projectName= mTllProject.getRightText();
                    bean.rootScheduleId = mRootScheduleId;
                    bean.rootScheduleName= mRootScheduleName;
                    bean.scheduleId = mScheduleId;
                    bean.supplierId = mSupplierId;
                    bean.supplierName = mTllProvider.getRightText();
                    bean.machineName = mTvUseName.getText().toString();
                    // The raw input texts are sent as typed; only the two totals below are
                    // normalised through formatDoubleNumber and BigDecimal.
                    bean.mechanicNumber = mTblTechnologyWorktime.getRightText(); //机械工日
                    bean.mechanicPrice = mTblTechnologyPrice.getRightText(); //机械工日单价
                    bean.generalNumber = mTblNomalWorkTime.getRightText(); //工日
                    bean.generalPrice = mTblNormalPrice.getRightText(); //工日 单价
                    bean.sumCost = new BigDecimal(FormatUtil.formatDoubleNumber(mTblWorkTimeTotal.getRightText().replace("¥",""))).toString();//合计工日
                    bean.estimateMoney = new BigDecimal(FormatUtil.formatDoubleNumber(mTblFeeTotal.getRightText().replace("¥",""))).toString();//费用合计 单位元
                    bean.correctReason = editRemark;
                    bean.fromSource = 4;
                    bean.menuId = mMenuId;
                    bean.ruleId = manager.getFlowId();
                    bean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
                    // The presenter uploads the bean together with the manager, and the endpoint
                    // path is given here; the result comes back through uploadSuccess.
                    mPresenter.uploadTable(bean,manager,"/mc/constructManage/fourcost/costCorrect/updateCostCorrect");
                }
            }
        }
    }


    @Override
    public void uploadSuccess(Object uploadId) {
        // The id returned by the upload opens the approval screen for the same menu. RESULT_OK
        // tells the caller the record changed before this screen closes.
        WorkflowUtil.startApproveActivity(this, CostUpdateApproveActivity.class, String.valueOf(uploadId), mMenuId);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetFormDataSuccess(ArtificialForecastDetailBean beanResult) {
        //填充数据
        mProjectId = beanResult.projectId;
        mProjectName = beanResult.projectName;
        mTllProject.setRightText(beanResult.projectName);
        mSupplierId = beanResult.supplierId;
        mTllProvider.setRightText(beanResult.supplierName);// 供应商
        //计划
        mScheduleId = beanResult.scheduleId;//id
        mRootScheduleId = beanResult.rootScheduleId;//id
        mRootScheduleName = beanResult.rootScheduleName;//name
        mTllProgarm.setRightText(beanResult.rootScheduleName);
        int mode = beanResult.workMode;
        // Only workMode 1 gets the first label; every other value shows the second.
        mTvUseType.setText(mode == 1 ? "计时" : "包工" );
        mTvUseName.setText(beanResult.workTypeName);
        // Each numeric input is filled through formatDoubleNumber, so the loaded amounts take the
        // same form the calculation reads.
        mTblTechnologyWorktime.setRightText(FormatUtil.formatDoubleNumber(beanResult.mechanicNumber));
        mTblTechnologyPrice.setRightText(FormatUtil.formatDoubleNumber(beanResult.mechanicPrice) );
        mTblNomalWorkTime.setRightText( FormatUtil.formatDoubleNumber(beanResult.generalNumber) );
        mTblNormalPrice.setRightText(FormatUtil.formatDoubleNumber(beanResult.generalPrice));
        //构造返回数据
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        List<ArtificialForecastDetailBean.PersonnelCostDetail> list = beanResult.personnelCostDetailList;
        // Each detail entry becomes one row for the adapter, with its name, work count, remark,
        // attachments and creation time. setNewData replaces any earlier rows.
        for (ArtificialForecastDetailBean.PersonnelCostDetail costDetail : list) {
            ExpandConvertBean convertBean = new ExpandConvertBean();
            convertBean.setTitleRight(costDetail.schedulingName);
            convertBean.setCount(String.valueOf(costDetail.workNumber));
            convertBean.setRemak(costDetail.remarks);
            convertBean.setFileBeanList(costDetail.costAttachList);
            convertBean.setCreateTime(costDetail.createTime);
            convertBeanList.add(convertBean);
        }
        mWorkOrderAdapter.setNewData(convertBeanList);

    }

    @Override
    protected ArtificialWorkUpdatePresenter createPresenter() {
        return new ArtificialWorkUpdatePresenter();
    }
}
