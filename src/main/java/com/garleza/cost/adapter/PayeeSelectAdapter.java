/*
 * Lists payee accounts for selection, using two row layouts keyed by account type.
 * getDefItemViewType reports each entry's accountType, and onCreateDefViewHolder inflates the bank
 * layout for type 1 and the plain one otherwise. convert then fills the shared fields, plus the
 * bank names for bank rows. The account id given at construction marks which row shows the
 * selected icon.
 */
package com.garleza.cost.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.PayeeBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class PayeeSelectAdapter extends BaseLoadAdapter<PayeeBean> {

    private static final int BANK = 1;
    private String mAccountId;

    public PayeeSelectAdapter(String accountId) {
        // Layout id 0 is passed because rows are inflated per view type in onCreateDefViewHolder.
        super(0, true);
        mAccountId = accountId;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == BANK ? R.layout.ui_item_paymen_term_bank : R.layout.ui_item_paymen_term;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).accountType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayeeBean item) {
        // 基本信息
        ImageView iv_payment_term_icon = helper.getView(R.id.iv_payment_term_icon);
        ImageLoadUtil.displayImage(helper.itemView.getContext(), item.accountIcon, iv_payment_term_icon);

        helper.setText(R.id.tv_reim_name, item.accountName);

        // TextUtils.equals is null-safe, so a null mAccountId also matches an entry whose
        // accountId is null.
        boolean selected = TextUtils.equals(mAccountId, item.accountId);
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        iv_selected.setImageResource(selected ? R.drawable.icon_xuanzhong : R.drawable.icon_changtai);

        int accountType = item.accountType;

        TextView tv_payment_term_account = helper.getView(R.id.tv_payment_term_account);
        tv_payment_term_account.setText(item.accountNumber);

        // Bank fields are filled only for type 1, the same type that got the bank layout in
        // onCreateDefViewHolder.
        if (accountType == BANK) {
            helper.setText(R.id.tv_bank_name, item.bankName);
            helper.setText(R.id.tv_sub_bank_name, item.subBankName);
        }

    }
}
