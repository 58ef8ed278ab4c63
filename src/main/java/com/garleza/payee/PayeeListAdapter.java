/*
 * Binds each PayeeListBean to a payee_item_bank row, showing name, bank, branch and account
 * number.
 */
package com.garleza.payee;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class PayeeListAdapter extends BaseLoadAdapter<PayeeListBean>
{
    public
    PayeeListAdapter()
    {
        super (R.layout.payee_item_bank);
    }

    @Override
    protected void
    convert(BaseViewHolder helper, PayeeListBean item)
    {
        // Called for each row as it is shown; only these four of the bean's fields are displayed.
        helper.setText (R.id.tv_account_name, item.receiveUserName);
        helper.setText (R.id.tv_bank_name, item.bankName);
        helper.setText (R.id.tv_sub_bank_name, item.subBankName);
        helper.setText (R.id.tv_account_numbers, item.accountNumber);
    }
}
