/*
 * Builds a one-time reimbursement or a fee forecast. The menu id from the launching intent picks
 * the title, the detail bean type, the amount field and the upload request. A header inside the
 * detail list collects the project, the schedule item, the payment mode (petty cash or payee),
 * remarks and approvers. Each pick is made in a child screen and returns through onActivityResult,
 * which stores ids in fields, while invoice details come back from AddInvoiceInfoActivity and
 * setTotalPrice totals them. Submitting validates the fields and takes a signature, which the
 * presenter uploads; uploadFileSuccess then builds the request bean, and the presenter reports
 * back through uploadSuccess.
 */
package com.garleza.materials.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.materials.adapter.ReimburseListAdapter;
import com.garleza.materials.contract.AddOnceOrChargePredictContract;
import com.garleza.materials.model.bean.ChargeAddedUploadBean;
import com.garleza.materials.model.bean.ChargeInvoiceUploadBean;
import com.garleza.materials.model.bean.MaterialAddedUploadBean;
import com.garleza.materials.model.bean.MaterialInvoiceUploadBean;
import com.garleza.materials.model.bean.PersonMachineFeeDetailBean;
import com.garleza.materials.presenter.AddOnceOrChargePredictPresenter;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.payee.PayeeListBean;
import com.garleza.payee.PayeeUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.dailog.SignatureDialog;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一次性报销，费用预报
 */

public class AddOnceOrChargePredictActivity extends BaseLoadActivity<AddOnceOrChargePredictPresenter> implements AddOnceOrChargePredictContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    /**
     * Built in initHead over the header view; at submit it supplies the approver nodes and flow
     * id, and it receives any request code not handled here.
     */
    private WorkFlowManager mWorkFlowManager;
    /**
     * Holds one bean type per screen, chosen by mMenuId: MaterialInvoiceUploadBean for 3020103,
     * PersonMachineFeeDetailBean for 3020111 and 3020112, ChargeInvoiceUploadBean otherwise; every
     * cast in this class relies on that.
     */
    private ReimburseListAdapter mAdapter;
    private TableLinearLayout mTllProgramName, mTllPayment, mTllPettyCash, mTllRemark, mTllProgramList;
    private TextView mTvDetailNum, mTvAddDetail;
    /**
     * Submit requires at least one of the petty cash id and the payee id to be non-empty.
     */
    private String mPettyCashId, mReceiveId, mSelectedTime;
    /**
     * Sum of the detail amounts, recomputed by setTotalPrice and sent formatted as the request's
     * total.
     */
    private double mTotalPrice;
    /**
     * The three schedule fields are cleared whenever a new project is picked, so a schedule item
     * chosen under an earlier project is not sent with the new one.
     */
    private String mProjectId, mProjectName, mRootScheduleId, mScheduleId, mRootScheduleName;
    private int mMenuId, mTabName;
    /**
     * Request codes for child screens; results with any other code go to the workflow manager in
     * onActivityResult.
     */
    private static final int PROGRAM_REQUEST_CODE = 1;
    private static final int PETTY_CASH_REQUEST_CODE = 2;
    private static final int PAYMENT_REQUEST_CODE = 3;
    private static final int INVOICE_REQUEST_CODE = 4;
    private static final int CHOOSE_PROGRAM_REQUEST_CODE = 7;
    private Intent projectData;
    private View headView;
    /**
     * Time of the last accepted signature confirm, used to drop repeats within 500 ms.
     */
    private long mClickTime = 0;


    @Override
    protected void init() {
        Intent intent = getIntent();
        // Defaults to 3020103 when the extra is missing, which gives the one-time reimbursement
        // title and material beans.
        mMenuId = intent.getIntExtra("menuId", 3020103);
        mSelectedTime = intent.getStringExtra("selectDate");
        mTabName = intent.getIntExtra("tabName", 0);
        // Any menu id other than the three checked below keeps the fee forecast title.
        String title = "费用预报";
        if (mMenuId == 3020103) {
            title = "一次性报销";
        } else if (mMenuId == 3020111) {
            title = "人工一次性报销";
        } else if (mMenuId == 3020112) {
            title = "机械一次性报销";
        }
        mTitleView.setMiddleText(title);
        UIUtil.setDefaultRecyclerView(mRvDetail);
        mAdapter = new ReimburseListAdapter(true);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRvDetail.setAdapter(mAdapter);
        //添加头部
        initHead();
        // Runs on an empty list, so the header shows a count of 0 and a zero total before any
        // detail is added.
        setTotalPrice();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_add_once_or_charge;
    }


    @Override
    protected AddOnceOrChargePredictPresenter createPresenter() {
        return new AddOnceOrChargePredictPresenter();
    }

    private void initHead() {
        // Keeps the header visible while the list has no details.
        mAdapter.setHeaderAndEmpty(true);
        headView = LayoutInflater.from(this).inflate(R.layout.cost_head_add_once_or_charge, mRvDetail, false);
        mTllProgramName = (TableLinearLayout) headView.findViewById(R.id.tll_program_name);
        mTllPettyCash = (TableLinearLayout) headView.findViewById(R.id.tll_into_gold);
        mTllPayment = (TableLinearLayout) headView.findViewById(R.id.tll_payment);
        mTllRemark = (TableLinearLayout) headView.findViewById(R.id.tll_remark);
        mTvDetailNum = (TextView) headView.findViewById(R.id.tv_detail_num);
        mTvAddDetail = (TextView) headView.findViewById(R.id.tv_add_detail);
        mTllProgramList = (TableLinearLayout) headView.findViewById(R.id.tll_program_list);
        RadioGroup radioGroup = (RadioGroup) headView.findViewById(R.id.rg);
        // Switching payment mode clears both chosen ids and both displayed texts, so a value
        // picked under the other mode is not carried over.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_byj_pay) {
                    mTllPettyCash.setVisibility(View.VISIBLE);
                    mTllPayment.setVisibility(View.GONE);
                    mTllPayment.setRightText("");
                    mTllPettyCash.setRightText("");
                    mPettyCashId = "";
                    mReceiveId = "";
                } else if (checkedId == R.id.rb_qy_pay) {
                    mTllPettyCash.setVisibility(View.GONE);
                    mTllPayment.setVisibility(View.VISIBLE);
                    mTllPayment.setRightText("");
                    mTllPettyCash.setRightText("");
                    mReceiveId = "";
                    mPettyCashId = "";
                }
            }
        });
        mAdapter.setHeaderView(headView);
        // The manager works inside the header view, and its flow is queried with amount 0.0 for
        // this menu id.
        mWorkFlowManager = new WorkFlowManager(headView);
        mWorkFlowManager.getFlowQuery(0.0, mMenuId);
        mTllProgramName.setOnClickListener(this);
        mTllPettyCash.setOnClickListener(this);
        mTllPayment.setOnClickListener(this);
        mTvAddDetail.setOnClickListener(this);
        mTllProgramList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tll_program_name) { //选择所属项目
            ProjectUtil.start(this, mProjectId, PROGRAM_REQUEST_CODE);

        } else if (i == R.id.tll_into_gold) {//请选择备用金
            choosePettyCash();
        } else if (i == R.id.tll_payment) { //请选择本次收款
            PayeeUtil.start(this, mReceiveId, PAYMENT_REQUEST_CODE);
        } else if (i == R.id.tv_add_detail) { //添加报销明细
            addDetail();
        } else if (i == R.id.tll_program_list) {//选择进度表项
            // A schedule item is chosen within a project, so the project must be picked first.
            if (TextUtils.isEmpty(mProjectId)) {
                ToastUtil.showToast("请先选择项目名称!");
            } else {
                // The project id, project name and current schedule id go to the route as query
                // parameters.
                RouterUtil.startActivityForResult(this, String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId, mProjectName, mScheduleId), CHOOSE_PROGRAM_REQUEST_CODE);
            }
        }
    }


    private void choosePettyCash() {
        Intent intent = new Intent(this, ChooseSpareGoldActivity.class);
        intent.putExtra("cashApplyId", mPettyCashId);
        startActivityForResult(intent, PETTY_CASH_REQUEST_CODE);
    }

    private void addDetail() {
        int black = UIUtil.getColor(R.color.ui_black_3f);
        new UIBottomSheetDialog.BottomListSheetBuilder(this)
                .addItem(R.drawable.cost_ic_paper, "纸质发票", black)
                .addItem(R.drawable.cost_ic_electronic, "电子发票", black)
                .addItem("取消", UIUtil.getColor(R.color.ui_gray_9a))
                .setImageGravity(Gravity.CENTER)
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {

                        dialog.dismiss();
                        // Position 0 is paper, 1 electronic and 2 cancel; cancel only closes the
                        // dialog.
                        if (position != 2) {
                            ArrayList<String> invoices = null;
                            if (position == 1) {
                                //选择电子发票
                                List data = mAdapter.getData();
                                // For electronic invoices the codes already in the list are passed
                                // on; paper invoices, or an empty list, pass null.
                                if (!data.isEmpty()) {
                                    invoices = new ArrayList<>(data.size());
                                    // Cast by menu id to the same type that onActivityResult adds.
                                    for (Object bean : data) {
                                        String invoiceCode = "";
                                        if (mMenuId == 3020103) {
                                            invoiceCode = ((MaterialInvoiceUploadBean) bean).invoiceCode;
                                        } else if (mMenuId == 3020111 || mMenuId == 3020112) {
                                            invoiceCode = ((PersonMachineFeeDetailBean) bean).invoiceCode;
                                        } else {
                                            invoiceCode = ((ChargeInvoiceUploadBean) bean).invoiceCode;
                                        }

                                        invoices.add(invoiceCode);
                                    }
                                }
                            }
                            // The invoice kind is sent as 1 for paper and 2 for electronic; the
                            // new detail comes back under INVOICE_REQUEST_CODE.
                            AddInvoiceInfoActivity.startActivity(AddOnceOrChargePredictActivity.this, mMenuId, mTabName, position == 0 ? 1 : 2, invoices, INVOICE_REQUEST_CODE);
                        }

                    }
                }).build().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, including those meant for the workflow
        // manager.
        if (resultCode == RESULT_OK) { //返回成功
            switch (requestCode) {
                case PROGRAM_REQUEST_CODE: {  //选择项目名称
                    mProjectName = data.getStringExtra("projectName");
                    mTllProgramName.setRightText(mProjectName);
                    mProjectId = data.getStringExtra("projectId");
                    // The schedule choice is reset because it was made under the previous project.
                    mRootScheduleId = "";
                    mScheduleId = "";
                    mRootScheduleName = "";
                    mTllProgramList.setRightText(data.getStringExtra(""));
                    break;
                }
                case PETTY_CASH_REQUEST_CODE: {  //选择备用金
                    mPettyCashId = data.getStringExtra("cashApplyId");
                    // The payment row is shown only when no petty cash was chosen; an empty
                    // cashApplyId makes it visible again.
                    UIUtil.setVisibility(mTllPayment, TextUtils.isEmpty(mPettyCashId) ? View.VISIBLE : View.GONE);
                    mTllPettyCash.setRightText(data.getStringExtra("cashApplyTitle"));
                    break;
                }
                case PAYMENT_REQUEST_CODE: {  //请选择本次收款
                    String[] payees = UIUtil.getStringArray(R.array.payee_tab);
                    PayeeListBean payeeListBean = PayeeUtil.getResultDate(data);
                    mReceiveId = payeeListBean.receiveId;
                    // accountType indexes the payee_tab string array to build the label in
                    // brackets, so a value outside that array throws.
                    mTllPayment.setRightText(payeeListBean.receiveUserName + "（" + payees[payeeListBean.accountType] + "）");
                    break;
                }
                case INVOICE_REQUEST_CODE: {  //发票
                    // The bean type must match the one setTotalPrice and addDetail cast to for
                    // this menu id.
                    if (mMenuId == 3020103) {
                        MaterialInvoiceUploadBean bean = (MaterialInvoiceUploadBean) data.getSerializableExtra("bean");
                        mAdapter.addData(bean);
                    } else if (mMenuId == 3020111 || mMenuId == 3020112) {
                        PersonMachineFeeDetailBean bean = (PersonMachineFeeDetailBean) data.getSerializableExtra("bean");
                        mAdapter.addData(bean);
                    } else {
                        ChargeInvoiceUploadBean bean = (ChargeInvoiceUploadBean) data.getSerializableExtra("bean");
                        mAdapter.addData(bean);
                    }
                    // Keeps the count label and the total in step with the list.
                    setTotalPrice();
                    break;
                }
                case CHOOSE_PROGRAM_REQUEST_CODE: { //选择进度表项
                    mRootScheduleId = data.getStringExtra("rootScheduleId");
                    mScheduleId = data.getStringExtra("scheduleId");
                    mRootScheduleName = data.getStringExtra("scheduleName");
                    mTllProgramList.setRightText(data.getStringExtra("scheduleName"));
                    break;
                }
                default:
                    // Other request codes are handed to the workflow manager.
                    mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Sums each detail's amount string and shows the count and total; for example, two material
     * details with feeTotal "12.5" and "7.5" give 20.0 and a count of 2, and an empty list shows
     * 0.
     */
    private void setTotalPrice() {
        double d = 0;
        List<Object> data = mAdapter.getData();
        if (!data.isEmpty()) {
            String money;
            for (Object b : data) {
                // Material and charge beans use feeTotal, while person and machine fee beans use
                // reimburseFee.
                if (mMenuId == 3020103) {
                    money = ((MaterialInvoiceUploadBean) b).feeTotal;
                } else if (mMenuId == 3020111 || mMenuId == 3020112) {
                    money = ((PersonMachineFeeDetailBean) b).reimburseFee;
                } else {
                    money = ((ChargeInvoiceUploadBean) b).feeTotal;
                }
                d = d + FormatUtil.parseDouble(money);
            }
            mTvDetailNum.setText(String.format("报销明细（%d）", data.size()));
        } else {
            mTvDetailNum.setText("报销明细（0）");
        }
        // Stored so the upload beans send the same total that is shown.
        mTotalPrice = d;
        mTvTotalFee.setText(String.format("总计金额：%s", FormatUtil.formatMoneyUnit(d)));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released and cleared so the manager is not used after the activity is gone.
        if (mWorkFlowManager != null) {
            mWorkFlowManager.onDestroy();
            mWorkFlowManager = null;
        }
    }

    @Override
    public void uploadSuccess(Object o) {//跳转到审批详情
        // The presenter's result becomes the id string for the approval detail screen, and a
        // RefreshEventBean is posted for listeners before this screen closes.
        WorkflowUtil.startApproveActivity(this, ReimburseApproveDetailActivity.class, String.valueOf(o), mMenuId, true,-1);
        EventBusUtil.post(new RefreshEventBean());
        finish();
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Checks run in order and stop at the first failure: project, payment, approvers, then
        // details.
        if (TextUtils.isEmpty(mProjectId)) {
            showErrorInfo("请选择项目");
        } else if (TextUtils.isEmpty(mPettyCashId) && TextUtils.isEmpty(mReceiveId)) {
            showErrorInfo("请选择收款方式");
        } else if (mWorkFlowManager.checkApproveEmpty()) {
            showErrorInfo("请选择审批人");
        } else {
            List<Object> data = mAdapter.getData();
            if (data.isEmpty()) {
                showErrorInfo("请添加明细");
            } else {
                SignatureDialog signatureDialog = new SignatureDialog(this);
                signatureDialog.setOnConfirmListen(new SignatureDialog.OnConfirmListen() {
                    @Override
                    public void confirm(File file) {
                        //上传
                        long currentTimeMillis = System.currentTimeMillis();
                        // Drops confirms within 500 ms of the last accepted one; for example, a
                        // second confirm 300 ms later sends nothing.
                        if (currentTimeMillis - mClickTime > 500) { //发起网络请求
                            mClickTime = currentTimeMillis;
                            showLoading();
                            // Only the signature file is uploaded here; the details go in the
                            // request built in uploadFileSuccess.
                            mPresenter.uploadMultipleFile(false, Arrays.asList(file.getAbsolutePath()));
                        }

                    }
                });
                signatureDialog.show();
            }
        }
    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... list) {
        List<Object> data = mAdapter.getData();
        // The result is set here, before the detail request is sent.
        setResult(RESULT_OK);
        // All three material-type menu ids go to uploadMaterial; any other id sends a charge
        // request.
        if (mMenuId == 3020103 || mMenuId == 3020111 || mMenuId == 3020112) {
            uploadMaterial(data, list[0]);
        } else {
            uploadCharge(data, list[0]);
        }
    }


    /**
     * list holds the signature upload results, and the fileUrl of its first entry becomes the
     * signature image, so it must not be empty.
     */
    private void uploadMaterial(List data, List list) {
        MaterialAddedUploadBean uploadBean = new MaterialAddedUploadBean();
        uploadBean.autoGraphImg = GsonUtil.object2Map(list.get(0)).get("fileUrl");
        uploadBean.detailList = data;
        uploadBean.menuId = mMenuId;
        uploadBean.businessDate = mSelectedTime;
        // Both total fields carry the same formatted sum.
        uploadBean.materialSumCost = FormatUtil.formatMoney(mTotalPrice);
        uploadBean.sumCost = uploadBean.materialSumCost;
        uploadBean.projectId = mProjectId;
        uploadBean.projectName = mProjectName;
        uploadBean.menuName = getIntent().getStringExtra("menuName");
        uploadBean.nodeList = mWorkFlowManager.getmNodeListUploadBeenList();
        uploadBean.ruleId = mWorkFlowManager.getFlowId();
        uploadBean.remarks = mTllRemark.getRightText();
        uploadBean.cashApplyId = mPettyCashId;
        // Cost type is 1 only for menu 3020111; 3020112 and 3020103 both send 2.
        int costType = 2;
        if (mMenuId == 3020111) { //人工费
            costType = 1;
        } else if (mMenuId == 3020112) { //机械费
            costType = 2;
        }
        uploadBean.costType = costType;
        uploadBean.rootScheduleId = mRootScheduleId;
        uploadBean.rootScheduleName = mRootScheduleName;
        uploadBean.scheduleId = mScheduleId;
        // A payee account is sent only while the payment row is visible, so a payee kept from
        // before petty cash was chosen is left out.
        if (mTllPayment.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mReceiveId)) {
            uploadBean.receiveAccountId = mReceiveId;
        }

        // Menu 3020103 posts to the material endpoint, and 3020111 and 3020112 post to the person
        // and machine fee endpoint.
        String url = "mc/constructManage/fourcost/costMaterial/addCostMaterial";
        if (mMenuId == 3020111 || mMenuId == 3020112) { //人工费机械费
            url = "mc/constructManage/fourcost/personmachinefee/addPersonMachineFee";
        }
        mPresenter.addCostMaterial(uploadBean, mWorkFlowManager, url);
    }

    /**
     * Builds the fee forecast request the same way as uploadMaterial, but without a cost type and
     * with a single total field; the presenter supplies the endpoint.
     */
    private void uploadCharge(List data, List list) {
        ChargeAddedUploadBean uploadBean = new ChargeAddedUploadBean();
        uploadBean.autoGraphImg = GsonUtil.object2Map(list.get(0)).get("fileUrl");
        uploadBean.projectFeeDetailVoList = data;
        uploadBean.menuId = mMenuId;
        uploadBean.businessDate = mSelectedTime;
        uploadBean.feeSumMoney = FormatUtil.formatMoney(mTotalPrice);
        uploadBean.projectId = mProjectId;
        uploadBean.projectName = mProjectName;
        uploadBean.menuName = getIntent().getStringExtra("menuName");
        uploadBean.nodeList = mWorkFlowManager.getmNodeListUploadBeenList();
        uploadBean.ruleId = mWorkFlowManager.getFlowId();
        uploadBean.remarks = mTllRemark.getRightText();
        uploadBean.cashApplyId = mPettyCashId;
        uploadBean.rootScheduleId = mRootScheduleId;
        uploadBean.rootScheduleName = mRootScheduleName;
        uploadBean.scheduleId = mScheduleId;

        if (mTllPayment.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mReceiveId)) {
            uploadBean.receiveAccountId = mReceiveId;
        }
        mPresenter.addCostCharge(uploadBean, mWorkFlowManager);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {//删除
        // Child clicks are treated as delete, and the total is recomputed right after the removal.
        adapter.remove(i);
        setTotalPrice();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Object item = adapter.getItem(i);
        // Opens the detail view for the tapped bean with the current menu id.
        InvoiceInfoActivity.startActivity(this, item, mMenuId, "");
    }

    @Override
    public void checkAddPermissionSuccess(String isHavePermission) {
        // The project is applied only when permission is "2" and projectData is set; otherwise a
        // toast says only project members may act.
        if (isHavePermission.equals("2") && projectData != null) {
            mProjectName = projectData.getStringExtra("projectName");
            mTllProgramName.setRightText(mProjectName);
            mProjectId = projectData.getStringExtra("projectId");
        }else {
            ToastUtil.showToast("抱歉！只有该项目部成员可操作，请联系管理员或领导授权！");
        }

    }
}
