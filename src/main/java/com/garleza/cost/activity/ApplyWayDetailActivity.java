/*
 * Shows a read-only payment summary for a cost record: who is paid and how, photos of the work and
 * of the bills, the applied amount, the bill count and a description. The data arrives as a
 * Parcelable McCostExpensePayBean under the "ID" extra or a ProgramChargeDetailBean under
 * PROGRAM_DETAIL_BEAN, and init fills the same views from whichever is present. If both are
 * present, initChargeView runs last and its values replace those from initOnceView.
 */
package com.garleza.cost.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostConstantValue;
import com.garleza.cost.R;
import com.garleza.cost.bean.McCostExpensePayBean;
import com.garleza.cost.bean.ProgramChargeDetailBean;
import com.garleza.model.bean.FileBean;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.text.MySpannable;

import java.util.ArrayList;
import java.util.List;

public class ApplyWayDetailActivity extends BaseActivity {


    @BindView(R.id.gv_entity_photo)
    ExpandGridView mGridViewEntityPhoto;
    @BindView(R.id.gv_bill_upload)
    ExpandGridView mGridViewBillUpload;
    @BindView(com.garleza.qdbb.R.id.tll_apply_account)
    TableLinearLayout mTllApplyAccount;
    @BindView(com.garleza.qdbb.R.id.tll_m_bill_account)
    TableLinearLayout mTllBillAccount;
    @BindView(R.id.tv_payment_term)
    TextView mTvPaymentWay;


    /**
     * Loaded from the payee_tab resource array when the activity object is constructed; only the
     * first entry is used, as the label for receive or account type 1.
     */
    String[] payees = UIUtil.getStringArray(R.array.payee_tab);
    @BindView(com.garleza.qdbb.R.id.tll_rbt_instruct)
    TableLinearLayout mTllInstruction;
    ProgramChargeDetailBean mProgramChargeDetailBean;
    McCostExpensePayBean mMcCostExpensePayBean;


    @Override
    protected void init() {
        // Disables the description row's right view, so the text shown there does not respond to
        // input.
        mTllInstruction.getRightView().setEnabled(false);
        Intent intent = getIntent();
        if (intent.hasExtra("ID")) {
            // The "ID" extra carries the whole Parcelable bean, not an id string.
            mMcCostExpensePayBean = getIntent().getParcelableExtra("ID");
        }
        if (intent.hasExtra(CostConstantValue.PROGRAM_DETAIL_BEAN)) {
            mProgramChargeDetailBean = getIntent().getParcelableExtra(CostConstantValue.PROGRAM_DETAIL_BEAN);
        }
        String descriptionDetail = getIntent().getStringExtra(CostConstantValue.APPLY_DESCRIPTION_DETAIL);
        // An empty or missing description leaves the row at its layout default.
        if (!TextUtils.isEmpty(descriptionDetail)) {
            mTllInstruction.setRightText(descriptionDetail);
        }
        if (mMcCostExpensePayBean != null) {
            initOnceView();
        }
        if (mProgramChargeDetailBean != null) {
            initChargeView();
        }
    }

    private void initOnceView() {

        McCostExpensePayBean.OaReceiveAccountBean oaReceiveAccountBean = mMcCostExpensePayBean.oaReceiveAccount;
        // receiveType 1 shows a single line of the form name（first payee_tab label）. Any other
        // value lays out name, account number, bank and sub-bank on separate lines, each gap being
        // a blank line at 8 dp text size.
        if (oaReceiveAccountBean.receiveType == 1) {
            mTvPaymentWay.setText(String.format("%s（%s）", oaReceiveAccountBean.receiveUserName, payees[0]));
        } else {
            mTvPaymentWay.setText(new MySpannable(oaReceiveAccountBean.receiveUserName)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(oaReceiveAccountBean.accountNumber)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(oaReceiveAccountBean.bankName)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(oaReceiveAccountBean.subBankName));
        }

        mGridViewEntityPhoto.setAdapter(new StatisticsPhotoAdapter(this, mMcCostExpensePayBean.materialPracticalImg));
        mGridViewBillUpload.setAdapter(new StatisticsPhotoAdapter(this, mMcCostExpensePayBean.materialBillImg));
        mTllApplyAccount.setRightText(FormatUtil.formatMoneyUnit(mMcCostExpensePayBean.feeTotal));
        // The count is shown with the 张 suffix, e.g. 3 becomes 3张.
        mTllBillAccount.setRightText(mMcCostExpensePayBean.billCount + "张");
    }

    private void initChargeView() {
        ProgramChargeDetailBean.TpayAccountBean tpayAccount = mProgramChargeDetailBean.tpayAccount;
        // Same layout rule as initOnceView, keyed on accountType and using accountName as the
        // name.
        if (tpayAccount.accountType == 1) {
            mTvPaymentWay.setText(String.format("%s（%s）", tpayAccount.accountName, payees[0]));
        } else {
            mTvPaymentWay.setText(new MySpannable(tpayAccount.accountName)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(tpayAccount.accountNumber)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(tpayAccount.bankName)
                    .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                    .append(tpayAccount.subBankName));
        }

        List<FileBean> objList = new ArrayList<>();
        // Attachments arrive as URL strings and are wrapped in FileBean so the same
        // StatisticsPhotoAdapter can show them; a null objAttach or tickAttach list makes these
        // loops throw.
        for (String url : mProgramChargeDetailBean.objAttach) {
            FileBean fileBean = new FileBean();
            fileBean.setFileUrl(url);
            objList.add(fileBean);
        }
        List<FileBean> billList = new ArrayList<>();
        for (String url : mProgramChargeDetailBean.tickAttach) {
            FileBean fileBean = new FileBean();
            fileBean.setFileUrl(url);
            billList.add(fileBean);
        }


        mGridViewEntityPhoto.setAdapter(new StatisticsPhotoAdapter(this, objList));
        mGridViewBillUpload.setAdapter(new StatisticsPhotoAdapter(this, billList));
        mTllApplyAccount.setRightText(FormatUtil.formatMoneyUnit(mProgramChargeDetailBean.feeTotal));
        mTllBillAccount.setRightText(mProgramChargeDetailBean.billCount + "张");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_base_activity_apply_way_detail;
    }


}
