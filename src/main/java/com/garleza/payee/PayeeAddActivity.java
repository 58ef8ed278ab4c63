/*
 * Collects a new bank payee and submits it. The tabs pick an account type: the selected tab's
 * position becomes mType and changes the name field's hint. The title's right button validates
 * four text fields and builds a PayeeListBean, which it hands to PayeeAddPresenter. On success,
 * uploadSuccess shows a saved message and sets RESULT_OK, which PayeeListActivity checks to reload
 * its list.
 */
package com.garleza.payee;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class PayeeAddActivity extends BaseLoadActivity<PayeeAddPresenter> implements PayeeAddContract
        .View,TabLayout.OnTabSelectedListener
{

    @BindView(R.id.titleView)
    TitleView                mTitleView;
    @BindView(R.id.tab)
    TabLayout                mTab;
    /**
     * Labels for the payee-name field, indexed by tab position, so the payee_name array needs an
     * entry for every tab in payee_tab.
     */
    private   String[]       mPayeeNames;
    @BindView(R2.id.tll_payee_name)
    TableLinearLayout mTllPayeeName;
    @BindView(R2.id.tll_account_id)
    TableLinearLayout mTllAccountId;
    @BindView(R2.id.tll_account_bank_name)
    TableLinearLayout mTllAccountBankName;
    @BindView(R2.id.tll_account_sub_bank_name)
    TableLinearLayout mTllAccountSubBankName;
    /**
     * Position of the selected tab, sent as accountType; it starts at 0, the first tab's position.
     */
    private                   int                      mType;//对应银行账户的 type;
    @Override
    protected PayeeAddPresenter createPresenter()
    {
        return new PayeeAddPresenter();
    }

    @Override
    protected void init()
    {
        mPayeeNames = UIUtil.getStringArray(R.array.payee_name);
        UIUtil.setDefTabLayout(mTab);
        String[] strings = UIUtil.getStringArray(R.array.payee_tab);
        for (String string : strings) mTab.addTab(mTab.newTab().setText(string));
        mTitleView.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InputMethodUtil.hideSoftInputMethod(v);
                bankCardSubmit();
            }
        });
        // Set after the tabs are added, so adding them fires no callback and mType keeps its
        // default 0.
        mTab.setOnTabSelectedListener(this);
    }

    private void bankCardSubmit()
    {
        // Fields are checked in on-screen order, and the first empty one aborts with a prompt, so
        // no request is sent until all four are filled.
        String accountName = mTllPayeeName.getRightText();
        if (TextUtils.isEmpty(accountName))
        {
            showErrorInfo("请输入" + mPayeeNames[mType]);
            return;
        }
        String accountId = mTllAccountId.getRightText();
        if (TextUtils.isEmpty(accountId))
        {
            showErrorInfo("请输入收款账号");
            return;
        }
        String accountBankName = mTllAccountBankName.getRightText();
        if (TextUtils.isEmpty(accountBankName))
        {
            showErrorInfo("请输入银行");
            return;
        }
        String accountSubBankName = mTllAccountSubBankName.getRightText();
        if (TextUtils.isEmpty(accountSubBankName))
        {
            showErrorInfo("请输入开户行");
            return;
        }
        PayeeListBean uploadBean = new PayeeListBean();
        uploadBean.accountNumber = accountId;
        uploadBean.receiveUserName = accountName;
        // Every payee added here is a bank account; the tab only picks accountType.
        uploadBean.receiveType = PayeeValue.ACCOUNT_TYPE_BANK;
        uploadBean.accountType = mType;
        uploadBean.bankName = accountBankName;
        uploadBean.subBankName = accountSubBankName;
        mPresenter.addPayeeAccount(uploadBean);
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.payee_activity_add;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        mType = tab.getPosition();
        mTllPayeeName.setRightHint(mPayeeNames[mType] + "（必填）");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void finishActivity()
    {
        finish();
    }

    @Override
    public void uploadSuccess()
    {
        // Only records RESULT_OK; the list screen reloads when it sees that code for its add
        // request.
        showErrorInfo(R.string.ui_save_success);
        setResult(RESULT_OK);
    }
}
