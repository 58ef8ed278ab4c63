/*
 * Shows an existing payment request read-only and lets the user attach it to a company, project,
 * contract and suppliers, then submit it for approval. init loads the request detail through a
 * FormApproveDetailPresenter and the approval flow through WorkFlowManager. Picker screens return
 * company, project and contract choices to onActivityResult, while supplier choices arrive as
 * event-bus messages. Submitting requires those choices plus at least one approver and collects a
 * handwritten signature. It then uploads the signature with the attached files through the
 * CompactAddContractPresenter, and only uploadFileSuccess builds the CompactAddQrrBean and sends
 * it with the flow's cid.
 */
package com.garleza.message.form;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.compact.paymentcompact.activity.ChooseHTActivity;
import com.garleza.compact.paymentcompact.activity.ChooseProjectActivity;
import com.garleza.compact.paymentcompact.activity.ChooseQYActivity;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.compact.paymentcompact.bean.UpSupplierDataBean;
import com.garleza.compact.paymentcompact.contract.CompactAddContractContract;
import com.garleza.compact.paymentcompact.presenter.CompactAddContractPresenter;
import com.garleza.invoices.activity.InvoicesContractMainActivity;
import com.garleza.message.form.bean.GeneralApproveDetailBean;
import com.garleza.message.form.bean.PrintingApproveDetailBean;
import com.garleza.message.form.bean.RequestApproveDetailBean;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.projectcost.PcSelectListActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.adapter.ApproverDetailPhotoAdapter;
import com.garleza.workflow.bean.FlowBean;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.dailog.SignatureDialog;
import com.garleza.workflow.util.WorkflowUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements two view contracts: CompactAddContractContract.View receives upload results and
 * FormApproveDetailContract.View receives the request detail; most of their callbacks are left
 * empty.
 */
public class AddApproveContractActivity extends BaseLoadActivity<CompactAddContractPresenter>
        implements CompactAddContractContract.View, FormApproveDetailContract.View {
    /**
     * Request code used when opening the supplier list; no case in onActivityResult handles it, so
     * its result falls to the default branch there.
     */
    public static final int RESULT_SELECT_BEAN = 11;
    private final int REQUEST_CODE = 1;

    @BindView(R.id.cb_machine)
    ImageView cb_machine;
    @BindView(R.id.cb_raw_material)
    ImageView cb_raw_material;
    @BindView(R.id.cb_reng_gong)
    ImageView cb_reng_gong;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.tll_price)
    TableLinearLayout tllPrice;
    @BindView(R.id.take_photo_view)
    TakeFileListView mTakePhotoView;
    @BindView(R.id.iv_request)
    ImageView ivRequest;

    /**
     * Ids from the launching intent (form id, catalog and outreach box), all copied into the
     * upload bean.
     */
    private String mId, mCatalogId, mOutreachBoxId;
    private TimePickerView mPvTime;
    private WorkFlowManager mWorkFlowManager;
    /**
     * Identifies this form in the flow query and the detail request, and is sent as the string
     * "20001" in the upload bean.
     */
    private int mMenuId = 20001;
    private FormApproveDetailPresenter mFormApproveDetailPresenter;
    /**
     * mProjectId starts as an empty string rather than null, so the supplier picker receives ""
     * before any project is chosen.
     */
    private String mCompanyId, mProjectId = "";
    private String mProjectName;
    private String mContractId, mContractName;
    @BindView(R.id.tll_approve_title)
    TableLinearLayout tllApproveTitle;
    @BindView(R.id.tll_payee)
    TableLinearLayout tllPayee;
    @BindView(R.id.tll_receipt_account)
    TableLinearLayout tllReceiptAccount;
    @BindView(R.id.tll_bank_name)
    TableLinearLayout tllBankName;
    @BindView(R.id.tll_reason)
    TableLinearLayout tllReason;
    @BindView(R.id.tll_compact)
    TableLinearLayout mTllCompact;
    @BindView(R.id.tll_project)
    TableLinearLayout mTllProject;
    @BindView(R.id.tll_qy)
    TableLinearLayout mTllQy;
    @BindView(R.id.tll_remark)
    TableLinearLayout mTllRemark;

    @Override
    protected CompactAddContractPresenter createPresenter() {
        return new CompactAddContractPresenter();
    }

    @Override
    protected void init() {
        // Extras are read first because the detail request needs mId; the second presenter is
        // attached before getApproveDetail so its callbacks reach this view, and the EventBus
        // registration is paired with unregister in onDestroy.
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");
        mCatalogId = intent.getStringExtra("catalogId");
        mOutreachBoxId = intent.getStringExtra("outreachBoxId");
        mWorkFlowManager = new WorkFlowManager(this);
        mWorkFlowManager.getFlowQuery(0.0, mMenuId);
        mFormApproveDetailPresenter = new FormApproveDetailPresenter(false);
        mFormApproveDetailPresenter.attach(this);
        mFormApproveDetailPresenter.getApproveDetail(mId, mMenuId, "0");

        EventBusUtil.register(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_layout_add_contart;
    }

    /**
     * Launches the screen for a result with request code 1111; callers get RESULT_OK when
     * uploadSuccess or onS1 finishes the screen.
     */
    public static final void startActivity(Activity context, String id, String catalogId, String outreachBoxId) {
        Intent intent = new Intent(context, AddApproveContractActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("outreachBoxId", outreachBoxId);
        context.startActivityForResult(intent, 1111);
    }

    /**
     * Last supplier selection: a fresh bean when a supplier row is tapped, replaced by the event
     * in onMessageEvent, and cleared when the company changes.
     */
    PcWindowsItemUiBean selectBean;

    /**
     * Appends every received supplier to upSupplierDataBeans, tagged with the supplierType current
     * when the event arrives, without clearing earlier entries, so picks across types accumulate.
     * For example, with supplierType 2 and two values, two beans with costType "2" are added and
     * cb_machine shows the selected icon; an empty list adds nothing and leaves the icons
     * unchanged.
     */
    @Subscribe
    public void onMessageEvent(PcWindowsItemUiBean event) {
        for (PcWindowsItemUiBean.ValueBean valueBean : event.valueBeans) {
            UpSupplierDataBean bean = new UpSupplierDataBean();
            bean.costType = supplierType + "";
            bean.supplierId = valueBean.id;
            bean.supplierName = valueBean.value;
            upSupplierDataBeans.add(bean);
        }
        if (event.valueBeans.size() > 0) {
            if (supplierType == 1) {
                ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_blue_selected, cb_reng_gong);
            }
            if (supplierType == 2) {
                ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_blue_selected, cb_machine);
            }
            if (supplierType == 3) {
                ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_blue_selected, cb_raw_material);
            }
        }
        this.selectBean = event;
    }

    private boolean isOpen = false;

    @OnClick(R.id.tll_contract_convention_link)
    void contractConventionLink() {
        // isOpen starts false, so the first tap hides ll1 and sets it true; the next tap shows ll1
        // again.
        if (isOpen) {
            ll1.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
        }
        isOpen = !isOpen;
    }

    /**
     * Opens the company picker; the chosen id and name come back to onActivityResult under request
     * code 10087.
     */
    @OnClick(R.id.tll_qy)
    void chooseAc1() {
        Intent intent = new Intent(this, ChooseQYActivity.class);
        intent.putExtra("title", "请选择归属企业");
        intent.putExtra("isQy", "1");
        startActivityForResult(intent, 10087);
    }

    /**
     * A project can only be picked after a company, since the picker is given mCompanyId; the
     * result returns under 10088.
     */
    @OnClick(R.id.tll_project)
    void projectNameClick() {
        if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil.showToast("请选择归属企业");
            return;
        }
        Intent intent = new Intent(this, ChooseProjectActivity.class);
        intent.putExtra("title", "请选择归属项目");
        intent.putExtra("companyId", mCompanyId);
        startActivityForResult(intent, 10088);
    }

    /**
     * Contract choice needs both company and project; only the first missing one is reported, and
     * the result returns under 10089.
     */
    @OnClick(R.id.tll_compact)
    void chooseAc2() {
        if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil.showToast("请选择归属企业");
        } else if (TextUtils.isEmpty(mProjectId)) {
            ToastUtil.showToast("请选择归属项目");
        } else {
            Intent intent = new Intent(this, ChooseHTActivity.class);
            intent.putExtra("title", "请选择归属合同");
            intent.putExtra("companyId", mCompanyId);
            intent.putExtra("projectId", mProjectId);
            startActivityForResult(intent, 10089);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs only for RESULT_OK, so a cancelled picker leaves all selections as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10087:
                    // choosing a company resets project, contract and supplier selections
                    mCompanyId = data.getStringExtra("projectId");
                    String companyName = data.getStringExtra("projectName");
                    mTllQy.setRightText(companyName);

                    mProjectId = "";
                    mProjectName = "";
                    mTllProject.setRightText("");

                    mContractId = "";
                    mContractName = "";
                    mTllCompact.setRightText("");

                    selectBean = null;
                    upSupplierDataBeans.clear();
                    ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_unselected, cb_reng_gong);
                    ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_unselected, cb_machine);
                    ImageLoadUtil.displayImage(this, R.mipmap.ui_ic_unselected, cb_raw_material);
                    break;
                case 10088:
                    mProjectId = data.getStringExtra("projectId");
                    mProjectName = data.getStringExtra("projectName");
                    mTllProject.setRightText(mProjectName);
                    break;
                case 10089:
                    // The contract picker likewise returns its id and name under projectId and
                    // projectName.
                    mContractId = data.getStringExtra("projectId");
                    mContractName = data.getStringExtra("projectName");
                    mTllCompact.setRightText(mContractName);
                    break;
                default:
                    // Any other request code, including RESULT_SELECT_BEAN, is handed to both the
                    // workflow manager and the photo view with the same arguments.
                    mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
                    mTakePhotoView.setOnActivityResult(requestCode, resultCode, data);

            }
        }
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // Checks run in the order company, project, contract, approvers, and the first failure
        // stops submission; the approver check ensures getUploadBean can later read element 0 of
        // the node list.
        if (TextUtils.isEmpty(mCompanyId)) {
            showErrorInfo("请选择归属企业");
            return;
        }
        if (TextUtils.isEmpty(mProjectId)) {
            showErrorInfo("请选择归属项目");
            return;
        }
        if (TextUtils.isEmpty(mContractId)) {
            showErrorInfo("请选择归属合同");
            return;
        }
        List<NodeListUploadBean> beanList = mWorkFlowManager.getmNodeListUploadBeenList();
        if (beanList == null || beanList.size() == 0) {
            showErrorInfo(R.string.workflow_please_select_approve);
            return;
        }
        // Nothing is sent until the user confirms a signature; uploadFileSuccess reads the
        // signature URL from files[0] and attachments from files[1], matching the order of the two
        // lists passed here.
        SignatureDialog dialog = new SignatureDialog(this);
        dialog.setOnConfirmListen(new SignatureDialog.OnConfirmListen() {
            @Override
            public void confirm(File file) {
                FileBean fileBean = new FileBean();
                fileBean.setFileUrl(file.getAbsolutePath());
                mPresenter.uploadAttachFile(Arrays.asList(fileBean), mTakePhotoView.getValue());
            }
        });
        dialog.show();
    }

    /**
     * Builds the submission from current screen state. Only the first approver node's audit user
     * goes into approveUserList, while the whole node list is serialised to JSON in nodeList.
     * balanceState is 1 when the switch is on and 0 otherwise, state is fixed at 1, and the
     * supplier list is assigned by reference.
     */
    private CompactAddQrrBean getUploadBean(String autographFile, List file) {
        CompactAddQrrBean uploadBean = new CompactAddQrrBean();
        List<String> aList = new ArrayList();
        aList.add(mWorkFlowManager.getmNodeListUploadBeenList().get(0).getAuditUserId());
        uploadBean.approveUserList = aList;
        uploadBean.balanceState = mSwitchButton.isChecked() ? 1 : 0;
        uploadBean.catalogId = mCatalogId;
        uploadBean.companyId = mCompanyId;
        uploadBean.contractId = mContractId;
        uploadBean.contractName = mContractName;
        uploadBean.formId = mId;
        uploadBean.menuId = mMenuId + "";
        uploadBean.nodeList = GsonUtil.getJson(mWorkFlowManager.getmNodeListUploadBeenList());
        uploadBean.outreachBoxId = mOutreachBoxId;
        uploadBean.payFileList = file;
        uploadBean.projectId = mProjectId;
        uploadBean.projectName = mProjectName;
        // The remark field's text is sent as refuseDesc.
        uploadBean.refuseDesc = mTllRemark.getRightText();
        uploadBean.state = 1;
        uploadBean.supplierList = (upSupplierDataBeans);

        uploadBean.toHandSign = autographFile;

        return uploadBean;
    }

    /**
     * Needs a project and a contract but not a company, then opens the invoice screen with the
     * contract id and name, the project id and the fixed value 1.
     */
    @OnClick(R.id.tll_contract_invoice_link)
    void invoiceLink() {
        if (TextUtils.isEmpty(mProjectId)) {
            ToastUtil.showToast("请选择归属项目");
        } else if (TextUtils.isEmpty(mContractId)) {
            ToastUtil.showToast("请选择归属合同");
        } else {
            InvoicesContractMainActivity.startActivity(this, mContractId, mContractName, mProjectId, 1);
        }
    }

    /**
     * Suppliers accumulated by onMessageEvent; reset only when a new company is chosen, and sent
     * as supplierList.
     */
    private List<UpSupplierDataBean> upSupplierDataBeans = new ArrayList<>();


    /**
     * supplierType is set from the tapped row before the company check, so it changes even when
     * the toast aborts. l1 maps to 1 (cb_reng_gong), l2 to 2 (cb_machine) and l3 to 3
     * (cb_raw_material). The picker gets the type and the company and project ids, with projectId
     * possibly empty.
     */
    @OnClick({R.id.l1, R.id.l2, R.id.l3})
    void onCheckboxClicked(View view) {
        switch (view.getId()) {
            case R.id.l1:
                supplierType = 1;
                break;
            case R.id.l2:
                supplierType = 2;
                break;
            case R.id.l3:
                supplierType = 3;
                break;
        }
        if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil.showToast("请选择归属企业");
            return;
        }
        selectBean = new PcWindowsItemUiBean("供应商", 3);
        Intent intent = new Intent(AddApproveContractActivity.this, PcSelectListActivity.class);
        intent.putExtra("bean", selectBean);
        intent.putExtra("type", supplierType);
        intent.putExtra("projectId", mProjectId);
        intent.putExtra("companyId", mCompanyId);
        intent.putExtra("next", true);
        startActivityForResult(intent, RESULT_SELECT_BEAN);
    }

    /**
     * Stays 0 until a supplier row is tapped; onMessageEvent uses it as costType and sets no icon
     * for 0.
     */
    int supplierType = 0;

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadSuccess(Object formId) {
        Intent intent = new Intent();
        showErrorInfo("你的合同支付已提交，请等待审批");
        setResult(RESULT_OK, intent);
        mTvSubmit.setEnabled(false);
        WorkflowUtil.startApproveActivity(this, FormApproveDetailActivity.class, String.valueOf(formId), 2040200, true, 1);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPvTime != null && mPvTime.isShowing()) {
            mPvTime.dismiss();
        }
        mPvTime = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... files) {
        String autographFile = (String) GsonUtil.object2Map(files[0].get(0)).get("fileUrl");  //file移动到了1
        CompactAddQrrBean bean;
        if (files.length >= 2) {
            bean = getUploadBean(autographFile, files[1]);
        } else {
            bean = getUploadBean(autographFile, new ArrayList());
        }
        String cid = mWorkFlowManager.getCid();
        mPresenter.isAgreeAuditForm(bean, cid);
    }

    @Override
    public void initApplyForm(RequestApproveDetailBean data) {
        tllApproveTitle.setRightText(data.paymentTitle);
        tllPayee.setRightText(data.paymentUser);
        tllReceiptAccount.setRightText(data.paymentAccount);
        tllBankName.setRightText(data.paymentBank);
        tllPrice.setRightText(FormatUtil.formatMoney(data.paymentMoney));
        tllReason.setRightText(data.paymentReason);
        ViewStub vs = (ViewStub) findViewById(R.id.vs_gridview);
        View mMGridView = vs.inflate();
        GridView gridView = (GridView) mMGridView.findViewById(R.id.gridview);
        ApproverDetailPhotoAdapter adapter = new ApproverDetailPhotoAdapter(this, data.imgList);
        gridView.setAdapter(adapter);
        if (!TextUtils.isEmpty(data.fromHandSign))
            ImageLoadUtil.displayImage(data.fromHandSign, ivRequest);
    }


    /**
     * This and the following empty overrides make the remaining callbacks of both view contracts
     * no-ops on this screen.
     */
    @Override
    public void initGeneralForm(GeneralApproveDetailBean data) {

    }

    @Override
    public void initPrintingForm(PrintingApproveDetailBean data) {

    }

    @Override
    public void initFlowBean(FlowBean data) {

    }

    @Override
    public void onRefuseSuccess() {

    }

    @Override
    public void onAgreeSuccess() {

    }

    @Override
    public void onBackOutSuccess() {

    }

    @Override
    public void onDateBackOut() {

    }

    @Override
    public void showError(int type) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showEmpty(String tipStr, int resId) {

    }

    @Override
    public void initLoadData() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void refresh(List data, boolean hasmore) {

    }

    @Override
    public void loadMore(List data, int totalCount) {

    }

    @Override
    public void loadError() {

    }

    /**
     * Closes the screen with RESULT_OK and no data, unlike uploadSuccess, which opens the detail
     * screen first.
     */
    @Override
    public void onS1() {
        setResult(RESULT_OK);
        finish();
    }
}
