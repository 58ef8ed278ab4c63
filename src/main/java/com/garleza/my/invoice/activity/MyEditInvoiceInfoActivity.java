/*
 * Edits the company's invoice details in six rows. The rows are prefilled from a MyInvoiceInfoBean
 * passed under the "bean" extra. On submit the rows are checked in order, and the first empty one
 * stops the submit and shows its prompt. When all six are filled, they are copied into an upload
 * bean with the stored company id. That bean goes to the presenter on the add path when no bean
 * came in, and on the update path otherwise. A successful save shows a message, returns RESULT_OK
 * and closes the screen.
 */
package com.garleza.my.invoice.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.my.invoice.bean.MyInvoiceInfoBean;
import com.garleza.my.invoice.bean.MyUploadInvoiceBean;
import com.garleza.my.invoice.contract.MyEditInvoiceInfoContract;
import com.garleza.my.invoice.presenter.MyEditInvoiceInfoPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.views.TableLinearLayout;

public class MyEditInvoiceInfoActivity extends BaseLoadActivity<MyEditInvoiceInfoPresenter> implements MyEditInvoiceInfoContract.View {
    @BindView(R.id.tll_company_name)
    TableLinearLayout mTllCompanyName;
    @BindView(R.id.tll_duty)
    TableLinearLayout mTllDuty;
    @BindView(R.id.tll_open_bank)
    TableLinearLayout mTllOpenBank;
    @BindView(R.id.tll_bank)
    TableLinearLayout mTllBank;
    @BindView(R.id.tll_mobile)
    TableLinearLayout mTllMobile;
    @BindView(R.id.tll_address)
    TableLinearLayout mTllAddress;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * When this is null no record is assumed to exist yet; that choice picks the add path over the
     * update path at submit.
     */
    private MyInvoiceInfoBean mBean;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_edit_invoice_info;
    }

    @Override
    protected MyEditInvoiceInfoPresenter createPresenter() {
        return new MyEditInvoiceInfoPresenter();
    }

    @Override
    protected void init() {
        mTvSubmit.setText("保存");
        // This is null when the extra is missing or the caller put a null bean. Both leave the
        // rows empty and lead to an add.
        mBean = getIntent().getParcelableExtra("bean");
        if (mBean != null) {
            mTllCompanyName.setRightText(mBean.taxCompanyName);
            mTllDuty.setRightText(mBean.taxCode);
            mTllOpenBank.setRightText(mBean.openingBank);
            mTllBank.setRightText(mBean.bankAccount);
            mTllMobile.setRightText(mBean.mobile);
            mTllAddress.setRightText(mBean.address);
        }
    }

    @Override
    public void updateSuccess() {
        // showErrorInfo also carries this success message.
        showErrorInfo("保存开票资料成功");
        // RESULT_OK is what the caller checks before reloading the details.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void submitClick() {
        // Only the first empty row is reported. For example, with a name filled but an empty tax
        // code, just the tax code prompt appears and nothing is sent.
        String taxCompanyName = mTllCompanyName.getRightText();
        if (TextUtils.isEmpty(taxCompanyName)) {
            showErrorInfo("请输入企业名称");
            return;
        }
        String taxCode = mTllDuty.getRightText();
        if (TextUtils.isEmpty(taxCode)) {
            showErrorInfo("请输入税号");
            return;
        }
        String openingBank = mTllOpenBank.getRightText();
        if (TextUtils.isEmpty(openingBank)) {
            showErrorInfo("请输入开户行");
            return;
        }
        String bankAccount = mTllBank.getRightText();
        if (TextUtils.isEmpty(bankAccount)) {
            showErrorInfo("请输入银行账号");
            return;
        }
        String mobile = mTllMobile.getRightText();
        if (TextUtils.isEmpty(mobile)) {
            showErrorInfo("请输入电话");
            return;
        }
        String address = mTllAddress.getRightText();
        if (TextUtils.isEmpty(address)) {
            showErrorInfo("请输入公司地址");
            return;
        }
        MyUploadInvoiceBean bean = new MyUploadInvoiceBean();
        bean.taxCompanyName = taxCompanyName;
        bean.taxCode = taxCode;
        bean.openingBank = openingBank;
        bean.bankAccount = bankAccount;
        bean.mobile = mobile;
        bean.address = address;
        // The company id comes from stored preferences, not from the passed bean.
        bean.companyId = SpUtil.getCompanyId();
        // The endpoint path is chosen here and passed to the presenter with the bean.
        mPresenter.updateCompanyTaxInfo(bean,mBean == null ? "usercent/company/company/addCompanyTaxInfo" : "usercent/company/company/updateCompanyTaxInfo");
    }
}
