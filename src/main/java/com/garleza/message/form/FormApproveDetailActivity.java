/*
 * Shows the detail of one approval form and lets the current user agree to it or refuse it. The
 * base workflow activity supplies mMenuId, mId and mNodeInstanceId. The header layout is chosen by
 * mMenuId, and the detail is asked for from the presenter. The header is filled when
 * initApplyForm, initGeneralForm or initPrintingForm receives its bean, and each of them ends by
 * handing the flow instance to the workflow UI. The request bean saved by initApplyForm is read
 * again by initApproveView and showAgreeOrRefuseDialog, so those need it to have arrived first.
 */
package com.garleza.message.form;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.invoices.activity.InvoicesContractMainActivity;
import com.garleza.message.R;
import com.garleza.message.form.bean.GeneralApproveDetailBean;
import com.garleza.message.form.bean.PrintingApproveDetailBean;
import com.garleza.message.form.bean.RequestApproveDetailBean;
import com.garleza.message.form.bean.UpSupplierDataBean;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.NodeInstanceListBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.projectcost.PCMainActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.takephotoview.TakeFileListAdapter;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.CashierInputFilter;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;
import com.garleza.workflow.bean.FlowBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批中-审批流程
 */
@Router("formApproveDetail")
public class FormApproveDetailActivity extends BaseWorkFlowDetailActivity<FormApproveDetailPresenter> implements FormApproveDetailContract.View {

    /**
     * Set in initData. Every init method looks up its views here, so initData must run before any
     * form bean is delivered.
     */
    private View             mHeaderView;
    private String           mProjectId;
    private String           mContractId;
    private String           mCatalogId;
    /**
     * Set by initFlowBean and sent with the chat-mode refusal through isAgreeAuditForm.
     */
    private String           mCid;      //流程实例的Id
    /**
     * Copied from the request bean and passed on both when agreeing in chat mode and inside the
     * refusal upload bean.
     */
    private String           mOutreachBoxId;//外联平台审批id
    private LinearLayout     mLLCailiao;
    private LinearLayout     mLLJixie;
    private LinearLayout     mLLRengong;
    private LinearLayout     mLLShuiPiao;
    private LinearLayout     mLLLvYue;
    /**
     * Non-null only after initApproveView has built the editable final-amount layout;
     * showAgreeOrRefuseDialog uses that to decide whether an amount is required.
     */
    private EditText         fund;
    /**
     * Copied from data.state only on the 20001 branch, so it stays 0 for other menus when
     * initH5LinkView compares it with 2.
     */
    private int              detailState;
    /**
     * Read from the "isChat" extra, defaulting to false. It changes both which header parts are
     * shown and how agree and refuse are handled.
     */
    private boolean          isChat;
    private String           fileBoxType;
    /**
     * Null until initApplyForm runs. initApproveView and showAgreeOrRefuseDialog dereference it.
     */
    private RequestApproveDetailBean data;

    @Override
    protected int getHanderLayoutId() {
        // 20001 and 20005 share the request layout and 20003 uses the printing layout. Every other
        // id, 20002 and 20004 included, falls to the general layout.
        switch (mMenuId) {
            case 20001:
            case 20005:
                return R.layout.message_layout_form_request;
            case 20003:
                return R.layout.message_layout_form_printing;
            default:
                return R.layout.message_layout_form_general;
        }
    }

    @Override
    protected void initData(View headerView) {
        isChat = getIntent().getBooleanExtra("isChat", false);
        fileBoxType = getIntent().getStringExtra("fileBoxType");
        TitleView titleView = getTitleView();
        titleView.setWhiteTypeTitle();
        String title="";
        // An id outside these cases leaves the title empty, so the bar shows only "详情".
        switch (mMenuId) {
            case 20001:
                title = "合同请款申请";
                break;
            case 20003:
                title = "盖章申请";
                break;
            case 20004:
                title = "通用审批";
                break;
            case 20005:
                title = "其他请款申请";
                break;
            case 20002:
                title = "技术审批";
                break;
        }
        titleView.setMiddleText(title + "详情");
        mHeaderView = headerView;
        // Runs only after mHeaderView is assigned, because the form callbacks find their views
        // inside it.
        initLoadData();

        // Pan mode moves the window so that a focused field, such as the final amount, is not
        // hidden by the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initLoadData() {
        // The same request serves the first load and the reload after an agree or refuse.
        mPresenter.getApproveDetail(mId, mMenuId, mNodeInstanceId);
    }

    @Override
    public void onRefuseOrAggreeSuccess() {
        // Reloads the detail so the header and the flow reflect the new approval state.
        mPresenter.getApproveDetail(mId, mMenuId, mNodeInstanceId);
    }

    @Override
    protected FormApproveDetailPresenter createPresenter() {
        return new FormApproveDetailPresenter(true);
    }

    @Override
    public void initApplyForm(RequestApproveDetailBean data) {
        // Saved first because later callbacks read the bean outside this method.
        this.data=data;
        mProjectId = data.projectId;
        mContractId = data.contractId;
        mCatalogId = data.catalogId;
        mOutreachBoxId = data.outreachBoxId;
        mPresenter.setCatalogId(data.catalogId);
        initSignView(data.fromHandSign, data.toHandSign);
        //审批标题
        TableLinearLayout tllApproveTitle = mHeaderView.findViewById(R.id.tll_approve_title);
        //收款人
        TableLinearLayout payee = mHeaderView.findViewById(R.id.tll_payee);
        //收款账号
        TableLinearLayout receiptAccount = mHeaderView.findViewById(R.id.tll_receipt_account);
        //收款银行
        TableLinearLayout bankName = mHeaderView.findViewById(R.id.tll_bank_name);
        TableLinearLayout tllPrice = mHeaderView.findViewById(R.id.tll_price);
        TableLinearLayout tllReason = mHeaderView.findViewById(R.id.tll_reason);
        TableLinearLayout mTllRemark = mHeaderView.findViewById(R.id.tll_remark);
        // The remark row shows refuseDesc.
        mTllRemark.setRightText(data.refuseDesc);
        tllApproveTitle.setRightText(data.paymentTitle);
        payee.setRightText(data.paymentUser);
        receiptAccount.setRightText(data.paymentAccount);
        bankName.setRightText(data.paymentBank);
        tllPrice.setRightText(FormatUtil.formatMoney(data.paymentMoney));
        tllReason.setRightText(data.paymentReason);
        initLeavePhoto(data.imgList);
        // Contract payment request. Any other menu takes the else branch, which shows pay date,
        // supplier and sub-bank rows instead.
        if (mMenuId == 20001) {
            TableLinearLayout tll_compact = mHeaderView.findViewById(R.id.tll_compact);
            tll_compact.setVisibility(View.VISIBLE);
            tll_compact.setRightText(data.contractName);
            mLLShuiPiao = mHeaderView.findViewById(R.id.ll_spxq);
            mLLLvYue = mHeaderView.findViewById(R.id.ll_lyxq);
            //分包工
            mLLRengong = mHeaderView.findViewById(R.id.ll_rengong);
            //机械
            mLLJixie = mHeaderView.findViewById(R.id.ll_jixie);
            //材料
            mLLCailiao = mHeaderView.findViewById(R.id.ll_cailiao);
            //所属区域
            TableLinearLayout mTllQy = mHeaderView.findViewById(R.id.tll_qy);
            //所属项目
            TableLinearLayout mTllProject = mHeaderView.findViewById(R.id.tll_project);
            //是否结算完成
            TableLinearLayout mTllSf = mHeaderView.findViewById(R.id.tll_sf);
            if (data.companyName != null) {
                mTllQy.setRightText(data.companyName);
            }
            if (data.projectName != null) {
                mTllProject.setRightText(data.projectName);
            }

            // "1" shows 是 and any other value shows 否. A null value leaves the row untouched.
            if (data.balanceState != null) {
                mTllSf.setRightText(data.balanceState.equals("1") ? "是" : "否");
            }

            // Groups suppliers by costType into labor ("1"), machinery ("2") and material ("3");
            // any other costType is dropped. For example, types "1","3","3","5" give one labor
            // entry and two material entries, machinery stays hidden, and "5" is ignored.
            if (data.supplierList.size() > 0) {
                mLLLvYue.setVisibility(View.VISIBLE);
                Map<String, List<UpSupplierDataBean>> supplierMap = new HashMap<>();
                supplierMap.put("1", new ArrayList<UpSupplierDataBean>());
                supplierMap.put("2", new ArrayList<UpSupplierDataBean>());
                supplierMap.put("3", new ArrayList<UpSupplierDataBean>());

                for (UpSupplierDataBean bean : data.supplierList) {
                    if (supplierMap.containsKey(bean.costType)) {
                        supplierMap.get(bean.costType).add(bean);
                    }
                }

                // Each section becomes visible and clickable only if its list is non-empty. The
                // int passed is the supplierType sent to the cost screen.
                setupSection(supplierMap.get("1"), mLLRengong, 1);//分包工
                setupSection(supplierMap.get("2"), mLLJixie, 2);//机械
                setupSection(supplierMap.get("3"), mLLCailiao, 3);//材料
            }

            // The tax-invoice section opens the invoice screen for this contract and project.
            mLLShuiPiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoicesContractMainActivity.startActivity(FormApproveDetailActivity.this, mContractId, data.contractName, mProjectId, 1);
                }
            });
            RecyclerView fjList = mHeaderView.findViewById(R.id.fj_list);
            UIUtil.setDefaultRecyclerView(fjList);
            TakeFileListAdapter mAdapter = new TakeFileListAdapter(false);
            fjList.setAdapter(mAdapter);
            // The contract's payment attachments are listed here.
            mAdapter.setNewData(data.payFileList);

            // In chat mode the parent block stays visible only when the user is not client type 2
            // and a flow instance exists. The empty branch is what keeps it shown.
            if (isChat) {
                LinearLayout parent = mHeaderView.findViewById(R.id.parent);
                boolean isClient = SpUtil.getClientType() == 2 ? true : false;
                if (!isClient && data.flowInstance != null) {
                } else {
                    parent.setVisibility(View.GONE);
                }
            }

            detailState = data.state;
            TableLinearLayout tll_pay_money = mHeaderView.findViewById(R.id.tll_pay_money);
            // State 3 shows the paid amount, taken from paymentMoney with 元 appended.
            if (data.state == 3) {
                tll_pay_money.setVisibility(View.VISIBLE);
                tll_pay_money.setRightText(FormatUtil.formatMoney(data.paymentMoney)+"元");
            }

            // State 2 or 4 with no flow instance shows the refusal reason, and the pay-money row
            // is reused to read "申请拒绝".
            if ((data.state == 2||data.state == 4) && (data.flowInstance == null)) {
                TableLinearLayout mTllNoReason = mHeaderView.findViewById(R.id.tll_reason_no);
                mTllNoReason.setVisibility(View.VISIBLE);
                mTllNoReason.setRightText(data.refuseDesc);
                tll_pay_money.setVisibility(View.VISIBLE);
                tll_pay_money.setRightText("申请拒绝");

            }

        } else {
            TableLinearLayout tllPayDate = mHeaderView.findViewById(R.id.tll_pay_date);
            tllPayDate.setVisibility(View.VISIBLE);
            tllPayDate.setRightText(data.payDay);
            TableLinearLayout tll_compact = mHeaderView.findViewById(R.id.tll_compact);
            tll_compact.setVisibility(View.VISIBLE);
            // The contract row is relabeled 归属对象 and shows projectName here rather than a contract
            // name.
            tll_compact.setLeftText("归属对象");
            TableLinearLayout supplierName = mHeaderView.findViewById(R.id.tll_supplier);
            supplierName.setVisibility(View.VISIBLE);
            supplierName.setRightText(data.supplierName);
            tll_compact.setRightText(data.projectName);
            TableLinearLayout tllBank = mHeaderView.findViewById(R.id.tll_bank);
            tllBank.setVisibility(View.VISIBLE);
            tllBank.setRightText(data.paymentSubBank);
            // Sets the same paymentBank text already set above this branch.
            bankName.setRightText(data.paymentBank);

            LinearLayout tllSupplierInfo = mHeaderView.findViewById(R.id.ll_supplier_info);
            TableLinearLayout costMoney = mHeaderView.findViewById(R.id.tv_cost_money);
            TableLinearLayout payTotal = mHeaderView.findViewById(R.id.tv_pay_total);
            TableLinearLayout balanceMoney = mHeaderView.findViewById(R.id.tv_balance_money);

            // Supplier type 5 keeps the cost, paid and balance summary hidden.
            if (data.supplierType != 5) {
                tllSupplierInfo.setVisibility(View.VISIBLE);
                costMoney.setRightText(FormatUtil.formatMoneyUnit(data.costMoney));
                payTotal.setRightText(FormatUtil.formatMoneyUnit(data.payTotal));
                balanceMoney.setRightText(FormatUtil.formatMinusMoneyUnit(data.balanceMoney));
            }
        }

        FiVoBean bean = data.flowInstance;

        // Unlike updateUi, this passes the receiver's signature, true and isChat to the base UI.
        updateWorkFlowUi(data.toUserName, data.createTime, bean, data.toHandSign,true,isChat);
        // With no flow instance, the header is shown directly and RESULT_OK is set for whatever
        // started this screen.
        if (bean == null) {
            showHeaderView();
            setResult(RESULT_OK);
        }
    }

    /**
     * Captures list, so a click later builds one value per supplier (id and name) under a "供应商"
     * item of type 3. The cost screen is then opened with the project id and the section's
     * supplierType of 1, 2 or 3. An empty or null list leaves the section as the layout declares
     * it.
     */
    private void setupSection(final List<UpSupplierDataBean> list, final View sectionLayout, final int supplierType) {
        if (list != null && !list.isEmpty()) {
            sectionLayout.setVisibility(View.VISIBLE);

            sectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PcWindowsItemUiBean uiBean = new PcWindowsItemUiBean("供应商", 3);
                    ArrayList<PcWindowsItemUiBean.ValueBean> valueBeanList = new ArrayList<>();
                    for (UpSupplierDataBean bean : list) {
                        PcWindowsItemUiBean.ValueBean valueBean = new PcWindowsItemUiBean.ValueBean();
                        valueBean.id = bean.supplierId;
                        valueBean.value = bean.supplierName;
                        valueBeanList.add(valueBean);
                    }
                    uiBean.valueBeans = valueBeanList;
                    Intent intent = new Intent(FormApproveDetailActivity.this, PCMainActivity.class);
                    intent.putExtra("projectId", mProjectId);
                    intent.putExtra("supplierType", supplierType);
                    intent.putExtra("bean", uiBean);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Shared ending of the general and printing forms. Like the end of initApplyForm, it shows the
     * header and sets RESULT_OK when there is no flow instance.
     */
    private void updateUi(String person, String createTime, FiVoBean bean) {
        updateWorkFlowUi(person, createTime, bean);
        if (bean == null) {
            showHeaderView();
            setResult(RESULT_OK);
        }
    }

    /**
     * Each signature image loads only when its URL is non-empty. For 20003 the approver area is
     * never made visible, which is why initPrintingForm passes null for it.
     */
    private void initSignView(String fromSign, String toSign) {
        ImageView ivRequest = mHeaderView.findViewById(R.id.iv_request);
        if (!TextUtils.isEmpty(fromSign)) {
            ImageLoadUtil.displayImage(fromSign, ivRequest);
        }

        if (mMenuId != 20003) {
            //待审批方
            mHeaderView.findViewById(R.id.ll_confirm_sign).setVisibility(View.VISIBLE);
            //审批方签名
            ImageView ivApproval = mHeaderView.findViewById(R.id.iv_approval);
            ivApproval.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(toSign)) {
                ImageLoadUtil.displayImage(toSign, ivApproval);
            }
        }
    }

    @Override
    public void initGeneralForm(GeneralApproveDetailBean data) {
        // mIsFirstLoad comes from the base class. Header fields are filled only on the first load,
        // while the flow UI is refreshed on every load, including the reload after agree or
        // refuse.
        if (mIsFirstLoad) {
            mPresenter.setCatalogId(data.catalogId);
            initSignView(data.fromHandSign, data.toHandSign);
            TableLinearLayout approveTitle = mHeaderView.findViewById(R.id.tll_approve_title);
            TableLinearLayout approveContent = mHeaderView.findViewById(R.id.tll_approve_content);
            TableLinearLayout mTllRemark = mHeaderView.findViewById(R.id.tll_remark);
            mTllRemark.setRightText(data.refuseDesc);
            String desc;
            // Technical approvals (20002) label the content row 技术内容; all others label it 备注.
            if (mMenuId == 20002) {
                desc = "技术内容";
            } else {
                desc = "备注";
            }
            approveTitle.setRightText(data.formTitle);
            approveContent.setLeftText(desc);
            approveContent.setRightText(data.formContent);
            initLeavePhoto(data.imgList);
        }
        updateUi(data.toUserName, data.createTime, data.flowInstance);
    }

    @Override
    public void initPrintingForm(PrintingApproveDetailBean data) {
        if (mIsFirstLoad) {
            mPresenter.setCatalogId(data.catalogId);
            initSignView(data.fromHandSign, null);
            TableLinearLayout approveTitle = mHeaderView.findViewById(R.id.tll_approve_title);
            TableLinearLayout payDate = mHeaderView.findViewById(R.id.tll_pay_date);
            TableLinearLayout org = mHeaderView.findViewById(R.id.tll_org);
            TableLinearLayout file = mHeaderView.findViewById(R.id.tll_build_file);
            TableLinearLayout type = mHeaderView.findViewById(R.id.tll_type);
            TableLinearLayout reason = mHeaderView.findViewById(R.id.tll_reason);
            TableLinearLayout tllRemark = mHeaderView.findViewById(R.id.tll_remark);
            TableLinearLayout tllFileType = mHeaderView.findViewById(R.id.tll_file_type);
            tllFileType.setRightText(data.fileTypeName);

            TableLinearLayout tllIsOut = mHeaderView.findViewById(R.id.tll_is_out);
            String res="否";
            // Only isOut == 1 shows 是; any other value shows 否.
            if(data.isOut==1){
                res="是";
            }
            tllIsOut.setRightText(res);
            tllRemark.setRightText(data.refuseDesc);
            approveTitle.setRightText(data.signetTitle);
            payDate.setRightText(data.useDate);
            org.setRightText(data.signetCompany);
            file.setRightText(data.signetFile);
            type.setRightText(data.signetTypeName);
            reason.setRightText(data.signetRemark);
            initLeavePhoto(data.imgList);
        }
        updateUi(data.toUserName, data.createTime, data.flowInstance);
    }

    @Override
    public void initFlowBean(FlowBean data) {
        // Kept for the chat-mode refusal, which sends it with the upload bean.
        mCid = data.getCid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RESULT_OK for request 1111 also closes this screen.
        if(resultCode==RESULT_OK&&requestCode==1111){
            finish();
        }
    }

    @Override
    protected View initApproveView(@LayoutRes Integer mApproveId) {
        switch (mMenuId) {
            case 20005:
            case 20001:
                // the last node audited by the current user gets an editable final payment amount
                for (NodeInstanceListBean n : data.flowInstance.getNodeInstanceList()) {
                    // The node must be the last in the chain (nextNodeInstanceId 0) and be audited
                    // by the logged-in user. The first such node returns at once with the editable
                    // layout.
                    if (n.nextNodeInstanceId == 0 && n.getAuditUserId().equals(SpUtil.getUserId())) {
                        View approve = super.initApproveView(R.layout.message_layout_form_approve);
                        fund = approve.findViewById(R.id.et_fund);
                        // Pre-filled with the requested amount, so the approver edits it rather
                        // than typing from scratch.
                        fund.setText(FormatUtil.formatMoney(data.paymentMoney));
                        // Phone input type brings up a numeric keypad, and CashierInputFilter
                        // further restricts what can be typed.
                        fund.setInputType(InputType.TYPE_CLASS_PHONE);
                        InputFilter[] filters = new InputFilter[1];
                        filters[0] = new CashierInputFilter();
                        fund.setFilters(filters);
                        return approve;
                    }
                }
                // No matching node means this user is not the final auditor, so the default
                // approve layout is used and fund stays null.
                break;
        }

        return super.initApproveView(mApproveId);
    }

    @Override
    protected View initH5LinkView(Integer mApproveId){
        // A detail state of 2 or a fileBoxType of "2" uses the H5 link layout with its approve
        // view hidden. Writing "2".equals keeps a null extra from throwing.
        if(detailState==2 || "2".equals(fileBoxType)) {
            View approve = super.initApproveView(R.layout.layout_h5_link);
            approve.findViewById(R.id.approve_view).setVisibility(View.GONE);
            return  approve;
        }
        return super.initH5LinkView(mApproveId);
    }

    @Override
    protected void showAgreeOrRefuseDialog(boolean isAgree) {
        // In chat mode with no flow instance, agreeing opens the contract approval screen.
        // Refusing opens a bottom sheet, and its opinion is posted as a state-2 bean together with
        // mCid.
        if (isChat && data.flowInstance == null) {
            if (isAgree) {
                AddApproveContractActivity.startActivity(this, mId, mCatalogId, mOutreachBoxId);
            } else {
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_approve_agree_pop, null);
                final UIBottomSheetDialog dialog = new UIBottomSheetDialog(this);
                dialog.setContentView(contentView);
                final EditText etContent = contentView.findViewById(R.id.et_content);
                etContent.setHint("请输入拒绝意见");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Both buttons dismiss the sheet, but only 确定 submits. An empty opinion is
                        // still sent.
                        if (v.getId() == R.id.tv_sure) {
                            String content = etContent.getText().toString();
                            CompactAddQrrBean bean = getUploadBean(content);
                            mPresenter.isAgreeAuditForm(bean, mCid);
                        }
                    }
                };
                contentView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
                contentView.findViewById(R.id.tv_sure).setOnClickListener(onClickListener);
                dialog.show();
            }
        } else if (fund != null && isAgree) {
            String payString = fund.getText().toString();
            if (TextUtils.isEmpty(payString) || Double.parseDouble(payString) <= 0) {
                ToastUtil.showToast("请输入最终付款金额");
            } else {
                mPresenter.setLastMoney(payString);
                super.showAgreeOrRefuseDialog(true);
            }
        } else {
            super.showAgreeOrRefuseDialog(isAgree);
        }
    }

    /**
     * Builds the refusal bean with menuId fixed at "20001", state 2, an empty approver list and
     * empty nodeList and toHandSign. The opinion text is carried as refuseDesc.
     */
    private CompactAddQrrBean getUploadBean(String remark) {
        CompactAddQrrBean uploadBean = new CompactAddQrrBean();
        uploadBean.approveUserList = new ArrayList<>();
        uploadBean.catalogId = mCatalogId;
        uploadBean.formId = mId;
        uploadBean.menuId = "20001";
        uploadBean.nodeList = "";
        uploadBean.outreachBoxId = mOutreachBoxId;
        uploadBean.refuseDesc = remark;
        uploadBean.state = 2;
        uploadBean.toHandSign = "";
        return uploadBean;
    }

    /**
     * ListDataView requires these callbacks, but this screen shows no paged list, so both do
     * nothing.
     */
    @Override
    public void refresh(List data, boolean hasmore) {

    }

    @Override
    public void loadMore(List data, int totalCount) {

    }

    /**
     * A failed load closes the screen instead of showing an empty detail.
     */
    @Override
    public void loadError() {
        finish();
    }
}
