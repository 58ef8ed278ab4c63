/*
 * Collects one contract receipt (type, stage, amount, remark, attachments) and submits it through
 * the presenter, with an extra signature and approval path when the chosen stage id is 410004.
 * Type and stage are picked in CompactDictionaryActivity and come back through onActivityResult,
 * which stores the ids and shows the names. On submit the fields are checked in order, files are
 * uploaded first, and only uploadFileSuccess sends the receipt built by getUploadBean.
 * uploadSuccess then sets RESULT_OK, opens the matching detail screen and finishes this one.
 */
package com.garleza.compact.paymentcompact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactReceiptUploadBean;
import com.garleza.compact.paymentcompact.contract.CompactAddReceiptContract;
import com.garleza.compact.paymentcompact.presenter.CompactAddReceiptPresenter;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.dailog.SignatureDialog;
import com.garleza.workflow.util.WorkflowUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 合同收款添加
 */
public class CompactAddReceiptActivity extends BaseLoadActivity<CompactAddReceiptPresenter> implements CompactAddReceiptContract.View {

    @BindView(R.id.tll_receipt_type)
    TableLinearLayout mTllReceiptType;
    @BindView(R.id.tll_stage)
    TableLinearLayout mTllStage;
    @BindView(R.id.tll_money)
    TableLinearLayout mTllMoney;
    @BindView(R.id.take_photo_view)
    TakeFileListView mTakePhotoView;
    @BindView(R.id.tll_remark)
    TableLinearLayout mTllRemark;
    /**
     * Read only on the 410004 path, where checked gives balanceState 1 and unchecked gives 0.
     */
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    /**
     * Made visible only when stage 410004 is chosen and hidden for any other stage, together with
     * the switch inside it.
     */
    @BindView(R.id.ll_receipt)
    LinearLayout mLlReceipt;
    /**
     * Disabled in uploadSuccess so the button cannot start a second submission before finish takes
     * effect.
     */
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Contract id and name come from the launch intent in init and are copied unchanged into the
     * upload bean.
     */
    private String mContractId;

    private String mContractName;

    //菜单信息
    private String mMenuName;
    /**
     * Falls back to 2070200 when the launcher sends no menuId; used for the flow query, the upload
     * bean and the approval screen.
     */
    private int mMenuId;

    //选择类型 1.收款类型 2.办理阶段
    private final int REQUEST_CODE_TYPE = 1;
    /**
     * The type and stage codes are also passed as the dictionary type, so value 1 makes the picker
     * list receipt types and value 2 lists stages.
     */
    private final int REQUEST_CODE_STAGE = 2;
    /**
     * Request code given to the approval screen started in uploadSuccess; it matches neither
     * picker case in onActivityResult.
     */
    private final int REQUEST_CODE = 3;

    //类型ID
    private String mTypeItemId;
    //阶段ID
    private String mStageItemId;

    /**
     * Created in init; on the 410004 path its selected node list and flow id feed both the submit
     * check and the upload bean.
     */
    private WorkFlowManager mWorkFlowManager;

    @Override
    protected CompactAddReceiptPresenter createPresenter() {
        return new CompactAddReceiptPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mMenuName = intent.getStringExtra("menuName");
        mMenuId = intent.getIntExtra("menuId", 2070200);
        mContractId = intent.getStringExtra("contractId");
        mContractName = intent.getStringExtra("contractName");
        mWorkFlowManager = new WorkFlowManager(this);
        // The flow for mMenuId is queried at start, before any stage is chosen, so the node list
        // can be filled before submit reads it.
        mWorkFlowManager.getFlowQuery(0, mMenuId);
        mTllMoney.setCashInputType();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.compact_activity_add_receipt;
    }

    @OnClick(R.id.tll_receipt_type)
    void typeClick() {
        // Passes the current id so the picker can mark the earlier choice; null on the first pick.
        CompactDictionaryActivity.startActivity(this, REQUEST_CODE_TYPE, mTypeItemId, REQUEST_CODE_TYPE);
    }

    @OnClick(R.id.tll_stage)
    void stageClick() {
        CompactDictionaryActivity.startActivity(this, REQUEST_CODE_STAGE, mStageItemId, REQUEST_CODE_STAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick keeps the earlier id and text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TYPE:
                    mTypeItemId = data.getStringExtra("projectId");
                    mTllReceiptType.setRightText(data.getStringExtra("projectName"));
                    break;
                case REQUEST_CODE_STAGE:
                    mStageItemId = data.getStringExtra("projectId");
                    mTllStage.setRightText(data.getStringExtra("projectName"));
                    // Switching away from 410004 hides the receipt block again, and getUploadBean
                    // then leaves the workflow fields unset.
                    if (TextUtils.equals(mStageItemId, "410004")) {
                        mLlReceipt.setVisibility(View.VISIBLE);
                    } else {
                        mLlReceipt.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any other request code, such as results for the attachment view or the
                    // workflow manager, is passed to both of them.
                    mTakePhotoView.setOnActivityResult(requestCode, resultCode, data);
                    mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Checks run in this order and the first failure shows its message and returns without
        // uploading anything.
        if (TextUtils.isEmpty(mTypeItemId)) {
            showErrorInfo("请选择收款类型");
            return;
        }
        if (TextUtils.isEmpty(mStageItemId)) {
            showErrorInfo("请选择收款办理阶段");
            return;
        }
        String money = mTllMoney.getRightText();
        if (TextUtils.isEmpty(money)) {
            showErrorInfo("请输入金额");
            return;
        }
        // Catches values that are not empty but parse to zero, for example "0.00".
        if (FormatUtil.parseDouble(money) == 0) {
            showErrorInfo("输入金额不能为0");
            return;
        }
        // Submission goes on only when this returns false; the message is handed to the attachment
        // view for its own error case.
        if (!mTakePhotoView.checkMaxSizeAndEmpty("请上传附件")) {

            //判断当前的流程是否是电子签章签批
            if (TextUtils.equals(mStageItemId, "410004")) {
                // The signature path needs at least one approval node; a null or empty list stops
                // here.
                List<NodeListUploadBean> nodeListUploadBeans = mWorkFlowManager.getmNodeListUploadBeenList();
                if (nodeListUploadBeans == null || nodeListUploadBeans.size() == 0) {
                    showErrorInfo(R.string.workflow_please_select_approve);
                    return;
                }
            }

            //提交流程电子签章
            if (TextUtils.equals(mStageItemId, "410004")) {
                // On this path the upload starts only after the signature is confirmed; the
                // signature file is the first list and the attachments the second.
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
            } else {
                // Other stages upload only the attachments, so they arrive as lists[0] in
                // uploadFileSuccess.
                mPresenter.uploadAttachFile(mTakePhotoView.getValue());
            }
        }
    }

    /**
     * Builds the submit payload from the current screen state; balanceState, nodeList and ruleId
     * are set only for stage 410004 and left at their defaults otherwise.
     */
    private CompactReceiptUploadBean getUploadBean() {
        CompactReceiptUploadBean bean = new CompactReceiptUploadBean();
        bean.contractId = mContractId;
        bean.contractName = mContractName;
        bean.currentReceiptTotal = mTllMoney.getRightText();
        bean.menuId = mMenuId;
        bean.menuName = mMenuName;
        bean.receiptType = mTypeItemId;
        bean.receiptTypeName = mTllReceiptType.getRightText();
        bean.remark = mTllRemark.getRightText();
        bean.stageType = mStageItemId;
        bean.stageTypeName = mTllStage.getRightText();
        //电子签章
        if (TextUtils.equals(mStageItemId, "410004")){
            bean.balanceState = mSwitchButton.isChecked()?1:0;
            bean.nodeList = mWorkFlowManager.getmNodeListUploadBeenList();
            bean.ruleId = mWorkFlowManager.getFlowId();
        }
        return bean;
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> sparseArray, List... lists) {
        if (TextUtils.equals(mStageItemId, "410004")) {
            // The lists follow the order given to uploadAttachFile, so lists[0] holds the uploaded
            // signature and lists[1] the attachments; the signature's fileUrl becomes the file id.
            Map<String, Object> mapFileId = GsonUtil.object2Map(lists[0].get(0));
            Object objectV = mapFileId.get("fileUrl");
            String url = (String) objectV;
            String fileId = url;
            mPresenter.addFeeContractReceipt(getUploadBean(), fileId,mWorkFlowManager,lists[1]);
        }else {
            // Without a signature the file id is empty and lists[0] carries the attachments.
            mPresenter.addFeeContractReceipt(getUploadBean(), "",mWorkFlowManager,lists[0]);
        }

    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadSuccess(Object obj) {
        Intent intent = new Intent();
        // The result is set before finish so the starting activity gets RESULT_OK with no extras.
        setResult(Activity.RESULT_OK, intent);
        mTvSubmit.setEnabled(false);
        // obj is turned into the new record id with String.valueOf; the 410004 path opens the
        // approval screen for CompactReceiptDetailActivity, others the no-flow detail screen.
        if (TextUtils.equals(mStageItemId, "410004")) {
            showErrorInfo("你的合同收款已提交，请等待审批");
            WorkflowUtil.startApproveActivity(CompactAddReceiptActivity.this,CompactReceiptDetailActivity.class,String.valueOf(obj),mMenuId,true,REQUEST_CODE);
        } else {
            CompactReceiptNoFlowDetailActivity.startActivity(CompactAddReceiptActivity.this, String.valueOf(obj));
        }
        finish();
    }

    /**
     * The extra keys here must match the ones init reads; menuId is an int extra, so a missing one
     * falls back to the default in init.
     */
    public static final void startActivity(Activity activity, String contractId, String contractName, int menuId, String menuName, int requestCode) {
        Intent intent = new Intent(activity, CompactAddReceiptActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("contractName", contractName);
        intent.putExtra("menuId", menuId);
        intent.putExtra("menuName", menuName);
        activity.startActivityForResult(intent, requestCode);
    }
}
