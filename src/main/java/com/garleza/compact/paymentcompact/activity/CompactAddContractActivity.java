/*
 * Collects a contract payment form (payee, bank, account, amount, date, remark, settlement switch
 * and supplier picks), checks it and submits it with a drawn signature. init reads the launch
 * extras and creates mWorkFlowManager, which must exist before initPaymentAmount attaches its text
 * watcher. Supplier picks arrive as PcWindowsItemUiBean events and are stored in
 * upSupplierDataBeans under the supplierType last set by onCheckboxClicked. submit checks the
 * fields, then hands the signature and photo list to the presenter's uploadAttachFile.
 * uploadFileSuccess builds the form with getUploadBean and calls addFeeContractPay, and
 * uploadSuccess opens the detail screen and finishes.
 */
package com.garleza.compact.paymentcompact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.paymentcompact.bean.CompactAddContractUploadBean;
import com.garleza.compact.paymentcompact.bean.UpSupplierDataBean;
import com.garleza.compact.paymentcompact.contract.CompactAddContractContract;
import com.garleza.compact.paymentcompact.presenter.CompactAddContractPresenter;
import com.garleza.invoices.activity.InvoicesContractMainActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.projectcost.PcSelectListActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.dailog.SignatureDialog;
import com.garleza.workflow.util.WorkflowUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述:新增合同支付界面
 */
public class CompactAddContractActivity extends BaseLoadActivity<CompactAddContractPresenter> implements CompactAddContractContract.View {

    @BindView(R.id.tll_account)
    TableLinearLayout mTllAccount;//收款账号
    @BindView(R.id.tll_payment_date)
    TableLinearLayout mTllPaymentDate;//付款日期
    @BindView(com.garleza.compact.R.id.tll_opening_bank)
    TableLinearLayout mTllOpeningBank;//开户行
    @BindView(R.id.tll_payee)
    TableLinearLayout mTllPayee;//收款人
    @BindView(R.id.tll_payment_amount)
    TableLinearLayout mTllPaymentAmount;//本次付款金额

    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;//结算状态
    @BindView(com.garleza.home.R.id.tll_contract_convention_link)
    TableLinearLayout mTllContractConvention_link;//关联合同条款
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.take_photo_view)
    TakeFileListView mTakePhotoView;//上传图片
    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;//备注
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提交

    /**
     * Created in init before initPaymentAmount, which registers a text watcher through it; it also
     * supplies the approver node list and flow id that submit checks and getUploadBean sends.
     */
    private WorkFlowManager mWorkFlowManager;
    /**
     * Built on the first date tap and reused after that; onDestroy dismisses it and drops the
     * reference.
     */
    private TimePickerView mPvTime;
    private String mContractId;
    private String name;
    /**
     * Falls back to 2040200 when the extra is absent; both startActivity overloads put it.
     */
    private int mMenuId;
    private String mMenuName;
    /**
     * The right-hand view of mTllPaymentAmount, cast in initPaymentAmount; submit and
     * getUploadBean read the amount from it.
     */
    private EditText mEtPaymentAmount;
    /**
     * init overwrites this with getStringExtra, so it becomes null rather than "" when the
     * launcher put no projectId, as with the first startActivity overload.
     */
    private String mProjectId = "";
    /**
     * Flipped by each tap on the clause link row; the row's visibility is set from the value
     * before the flip.
     */
    private boolean isOpen = false;

    @Override
    protected CompactAddContractPresenter createPresenter() {
        return new CompactAddContractPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mContractId = intent.getStringExtra("contractId");
        mProjectId = intent.getStringExtra("projectId");
        name = intent.getStringExtra("name");
        mMenuId = intent.getIntExtra("menuId", 2040200);
        mMenuName = intent.getStringExtra("menuName");

        // Must come before initPaymentAmount, which calls addTextWatch on this manager.
        mWorkFlowManager = new WorkFlowManager(this);
        mWorkFlowManager.getFlowQuery(0, mMenuId);
        initPaymentAmount();
        // Lets onMessageEvent receive supplier picks; onDestroy unregisters to match.
        EventBusUtil.register(this);
    }

    /**
     * 描述：初始化付款总额
     */
    private void initPaymentAmount() {
        // Assumes the row's right view is an EditText; the cast fails otherwise.
        mEtPaymentAmount = (EditText) mTllPaymentAmount.getRightView();
        mTllPaymentAmount.setCashInputType();
        //修改右边控件大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtPaymentAmount.getLayoutParams();
        // Sets the field to 160 dp, converted to pixels for the screen density, leaving room in
        // the row for the unit label added below.
        layoutParams.width = DisplayUtil.dip2px(160);

        TextView tv = new TextView(this);
        tv.setText("元");
        tv.setTextColor(UIUtil.getColor(com.garleza.compact.R.color.ui_black_3f));
        mTllPaymentAmount.addView(tv);
        // The watcher is registered with the literal 2040200, independent of mMenuId.
        mWorkFlowManager.addTextWatch(mEtPaymentAmount, 2040200);
    }


    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.compact_activity_add_contract;
    }

    /**
     * Request code used when onCheckboxClicked opens PcSelectListActivity.
     */
    public static final int RESULT_SELECT_BEAN = 11;

    /**
     * @param activity
     * @param contractId 合同id
     * @param menuName   业务名称
     */
    public static final void startActivity(Activity activity, String contractId, int menuId, String menuName,
                                           int requestCode) {
        // Puts only contractId, menuId and menuName, so init reads null for projectId and name.
        Intent intent = new Intent(activity, CompactAddContractActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuName", menuName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Also carries projectId and name, which the supplier picker and the invoice link pass on.
     */
    public static final void startActivity(Activity activity, String contractId, String projectId, int menuId,
                                           String projectName, String menuName, String name,
                                           int requestCode) {
        Intent intent = new Intent(activity, CompactAddContractActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuName", menuName);
        intent.putExtra("name", name);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to both the workflow manager and
        // the photo list view.
        mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
        mTakePhotoView.setOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * A fresh bean is made on each checkbox tap and is replaced by the event bean when picks
     * arrive.
     */
    PcWindowsItemUiBean selectBean;

    /**
     * Files picks under supplierType, which still holds the kind last tapped in onCheckboxClicked.
     * Example: with supplierType 2 and a list of one "1" entry and two "2" entries, an event with
     * three values leaves the "1" entry plus three new "2" entries.
     */
    @Subscribe
    public void onMessageEvent(PcWindowsItemUiBean event) {
        // A new pick of one kind replaces the earlier pick of that kind.
        for (Iterator<UpSupplierDataBean> it = upSupplierDataBeans.iterator(); it.hasNext(); ) {
            // supplierType + "" gives the int's decimal text, e.g. 2 becomes "2", matching the
            // costType written below; every entry gets a costType here, so equals is not called on
            // null.
            if (it.next().costType.equals(supplierType + "")) it.remove();
        }
        for (PcWindowsItemUiBean.ValueBean valueBean : event.valueBeans) {
            UpSupplierDataBean upSupplierDataBean = new UpSupplierDataBean();
            upSupplierDataBean.costType = supplierType + "";
            upSupplierDataBean.supplierId = valueBean.id;
            upSupplierDataBean.supplierName = valueBean.value;
            upSupplierDataBeans.add(upSupplierDataBean);
        }
        // The kind's icon switches to the selected image only when something was picked; an empty
        // event still removes that kind's earlier entries but leaves its icon unchanged.
        if (event.valueBeans.size()>0) {
            if (supplierType == 1) {
                ImageLoadUtil.displayImage(this, com.garleza.compact.R.mipmap.ui_ic_blue_selected, cb_reng_gong);
            }
            if (supplierType == 2) {
                ImageLoadUtil.displayImage(this, com.garleza.compact.R.mipmap.ui_ic_blue_selected, cb_machine);
            }
            if (supplierType == 3) {
                ImageLoadUtil.displayImage(this, com.garleza.compact.R.mipmap.ui_ic_blue_selected, cb_raw_material);
            }
        }
        selectBean=event;
    }


    @BindView(R.id.cb_raw_material)
    ImageView cb_raw_material;

    @BindView(R.id.cb_machine)
    ImageView cb_machine;

    @BindView(R.id.cb_reng_gong)
    ImageView cb_reng_gong;


    /**
     * 描述：关联条款与合同
     */
    @OnClick(com.garleza.compact.R.id.tll_contract_convention_link)
    void contractConventionLink() {
        // Visibility follows isOpen before the flip: starting from false, the first tap hides ll1
        // and the second shows it.
        if (isOpen) {
            ll1.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
        }
        isOpen = !isOpen;
    }

    /**
     * 描述：保存
     */
    @OnClick(com.garleza.compact.R.id.tv_submit)
    void submit() {
        // Checks run in the order payee, bank, account, amount, date, approvers; the first missing
        // value shows its message and returns, so later fields go unchecked.
        String payee = mTllPayee.getRightText();
        if (TextUtils.isEmpty(payee)) {
            showErrorInfo("请输入收款人");
            return;
        }
        String openingBank = mTllOpeningBank.getRightText();
        if (TextUtils.isEmpty(openingBank)) {
            showErrorInfo("请输入开户行");
            return;
        }
        String account = mTllAccount.getRightText();
        if (TextUtils.isEmpty(account)) {
            showErrorInfo("请输入收款账号");
            return;
        }
        String payAmount = UIUtil.getTextViewStr(mEtPaymentAmount);
        if (TextUtils.isEmpty(payAmount)) {
            showErrorInfo("请输入付款金额");
            return;
        }
        double goodsTotal = FormatUtil.parseDouble(payAmount);
        // Rejects any amount text that FormatUtil.parseDouble turns into exactly 0.
        if (goodsTotal == 0) {
            showErrorInfo("付款总额不能为0");
            return;
        }

        String date = UIUtil.getTextViewStr(mTllPaymentDate.getRightView());
        if (TextUtils.isEmpty(date)) {
            showErrorInfo("请选择付款日期");
            return;
        }

        List<NodeListUploadBean> nodeListUploadBeen = mWorkFlowManager.getmNodeListUploadBeenList();
        // A null or empty approver list blocks submission; getUploadBean sends this list as
        // nodeList.
        if (nodeListUploadBeen == null || nodeListUploadBeen.size() == 0) {
            showErrorInfo(com.garleza.compact.R.string.workflow_please_select_approve);
            return;
        }

        // Nothing is sent until a signature is confirmed; the callback passes the signature file
        // as the first argument and the photo view's files as the second.
        SignatureDialog signatureDialog = new SignatureDialog(this);
        signatureDialog.setOnConfirmListen(new SignatureDialog.OnConfirmListen() {
            @Override
            public void confirm(File file) {
                FileBean fileBean = new FileBean();
                fileBean.setFileUrl(file.getAbsolutePath());
                mPresenter.uploadAttachFile(Arrays.asList(fileBean), mTakePhotoView.getValue());
            }
        });
        signatureDialog.show();
    }

    /**
     * 描述：获取上传bean
     */
    private CompactAddContractUploadBean getUploadBean() {
        // Re-reads every field instead of reusing the values submit checked; uploadFileSuccess
        // calls it after the file upload.
        CompactAddContractUploadBean uploadBean = new CompactAddContractUploadBean();

        // Switch on sends 1, off sends 0.
        uploadBean.balanceState = mSwitchButton.isChecked() ? 1 : 0;

        uploadBean.receiveName = mTllPayee.getRightText();
        uploadBean.bankName = mTllOpeningBank.getRightText();
        uploadBean.receiveAccount = mTllAccount.getRightText();
        uploadBean.payDay = UIUtil.getTextViewStr(mTllPaymentDate.getRightView());
        uploadBean.currentPayTotal = UIUtil.getTextViewStr(mEtPaymentAmount);
        uploadBean.remark = UIUtil.getTextViewStr(mTllRemark.getRightView());
        uploadBean.contractId = mContractId;
        uploadBean.menuId = mMenuId;
        uploadBean.menuName = mMenuName;
        uploadBean.nodeList = mWorkFlowManager.getmNodeListUploadBeenList();
        uploadBean.ruleId = mWorkFlowManager.getFlowId();
        // Assigns the activity's own list, so the bean holds whatever picks exist at call time.
        uploadBean.supplierList = upSupplierDataBeans;
        return uploadBean;
    }

    /**
     * 描述：付款日期
     */
    @OnClick(com.garleza.compact.R.id.tll_payment_date)
    void paymentDate() {
        // The listener writes the chosen day into the date row, which submit later checks for
        // emptiness.
        if (null == mPvTime) {
            mPvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    mTllPaymentDate.setRightText(TimeUtil.getYYMMDDTime(date));
                }
            });
        }
        mPvTime.show();
    }

    /**
     * 描述：关联发票合同
     */
    @OnClick(com.garleza.compact.R.id.tll_contract_invoice_link)
    void invoiceLink() {
        InvoicesContractMainActivity.startActivity(this, mContractId, name, mProjectId, 1);
    }


    /**
     * 0 until a supplier row is tapped; onMessageEvent files picks under this value, so picks
     * arriving before any tap are stored under "0".
     */
    int supplierType=0;
    private final int REQUEST_CODE = 1;

    @OnClick({com.garleza.compact.R.id.l1, com.garleza.compact.R.id.l2, com.garleza.compact.R.id.l3})
    void onCheckboxClicked(View view) {
        // Check which checkbox was clicked
        int checkId = view.getId();
        // Maps l1, l2 and l3 to 1, 2 and 3; onMessageEvent uses the same numbers to light
        // cb_reng_gong, cb_machine and cb_raw_material.
        if (checkId == com.garleza.compact.R.id.l1) {
            supplierType = 1;
        } else if (checkId == com.garleza.compact.R.id.l2) {
            supplierType = 2;
        } else if (checkId == com.garleza.compact.R.id.l3) {
            supplierType = 3;
        }

        // A fresh bean on each tap, sent with supplierType as "type", so the picker starts without
        // earlier picks.
        selectBean = new PcWindowsItemUiBean("供应商", 3);
        Intent intent = new Intent(this, PcSelectListActivity.class);
        intent.putExtra("bean", selectBean);
        intent.putExtra("type", supplierType);
        intent.putExtra("projectId", mProjectId);
        intent.putExtra("next", true);
        startActivityForResult(intent, RESULT_SELECT_BEAN);
    }

    /**
     * Picks across all kinds, each tagged with its costType; getUploadBean sends this list as
     * supplierList.
     */
    private List<UpSupplierDataBean> upSupplierDataBeans=new ArrayList<>();
    @Override
    public void uploadSuccess(Object o) {
        Intent intent = new Intent();
        showErrorInfo("你的合同支付已提交，请等待审批");
        setResult(Activity.RESULT_OK, intent);
        mTvSubmit.setEnabled(false);
        WorkflowUtil.startApproveActivity(this, CompactPaymentDetailActivity.class,
                String.valueOf(o), 2040200, true, 1);
        finish();
    }

    /**
     * Leaves the form and the still-enabled submit button as they are, so the user can submit
     * again.
     */
    @Override
    public void uploadError() {

    }

    @Override
    public void initLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still showing before dropping the reference, so its window
        // does not outlive the activity.
        if (mPvTime != null && mPvTime.isShowing()) {
            mPvTime.dismiss();
        }
        mPvTime = null;
        // Pairs with the register call in init.
        EventBusUtil.unregister(this);
    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void refresh(List data, boolean hasmore) {

    }

    @Override
    public void loadMore(List data, int pagerCount) {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void onS1() {

    }

    /**
     * Takes fileUrl from the first element of the first list via a map conversion; a second list,
     * when present, goes on as attachments, otherwise null is passed.
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... files) {
        // An empty first list makes get(0) throw IndexOutOfBoundsException.
        String autographFile = (String) GsonUtil.object2Map(files[0].get(0)).get("fileUrl");
        if (files.length >= 2) {
            mPresenter.addFeeContractPay(getUploadBean(), autographFile,
                    mWorkFlowManager, files[1]);
        } else {
            mPresenter.addFeeContractPay(getUploadBean(), autographFile,
                    mWorkFlowManager, null);
        }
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
}
