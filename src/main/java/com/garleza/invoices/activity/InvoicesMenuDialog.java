/*
 * Menu offering two kinds of new invoice plus cancel. Every choice first dismisses the dialog. The
 * first two items then open AddInvoicesActivity for a result, passing a type string and request
 * code 2, which InvoicesMainActivity handles by reloading.
 */
package com.garleza.invoices.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.qdbb.R;
import com.garleza.ui.util.ViewUtil;

public class InvoicesMenuDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_item_1)
    TextView mTv1;

    @BindView(R.id.tv_item_2)
    TextView mTv2;

    @BindView(R.id.tv_item_3)
    TextView mTv3;

    @BindView(R.id.tv_label)
    View mLabel;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.invoices.R.layout.invoices_popup_menu_layout;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gives the dialog window a transparent background before the base class inflates the
        // layout, so only the menu layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ViewUtil.getColor(com.garleza.ui.R.color.ui_def_transparent)));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init() {
        mTv1.setText("销售发票");
        mTv2.setText("成本发票");
        mTv3.setText("取消");

        mTv1.setOnClickListener(this);
        mTv2.setOnClickListener(this);
        mTv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel, and any id other than the first two items, only closes the dialog.
        dismiss();
        int i = v.getId();
        if (i == com.garleza.invoices.R.id.tv_item_1) {
            AddInvoicesActivity.startActivityForResult(getActivity(), "type_sell", 2);
        } else if (i == com.garleza.invoices.R.id.tv_item_2) {
            AddInvoicesActivity.startActivityForResult(getActivity(), "type_cost", 2);
        }
    }

}
