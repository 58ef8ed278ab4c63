/*
 * Binds OneReimburseFragment's views and clicks to an inflated view tree. The constructor looks up
 * each required view by id and assigns it to the fragment's fields, then attaches debouncing click
 * listeners for the payee row and the subtract and add buttons. unbind reverses this and may be
 * called only once, so the constructor must run before the fragment uses those fields.
 */
package com.garleza.cost.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;

public class OneReimburseFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value marks the bindings as already released.
     */
    private OneReimburseFragment target;

    /**
     * Views that carry listeners, kept so that unbind can detach them.
     */
    private View viewSubtract, viewPayeeWay, viewAdd;

    @UiThread
    public OneReimburseFragment_ViewBinding(final OneReimburseFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all of these views.
        target.mTllBillAccount = Utils.findRequiredViewAsType(source, R.id.tll_m_bill_account, "field 'mTllBillAccount'", TableLinearLayout.class);
        target.mTllBillMoney = Utils.findRequiredViewAsType(source, R.id.tll_m_money, "field 'mTllBillMoney'", TableLinearLayout.class);
        target.mTpvBillPhotoView = Utils.findRequiredViewAsType(source, R.id.tpv_invoice_upload, "field 'mTpvBillPhotoView'", TakePhotoView.class);
        target.mTpvEntityPhotoView = Utils.findRequiredViewAsType(source, R.id.tpv_entity_upload, "field 'mTpvEntityPhotoView'", TakePhotoView.class);
        target.mTvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'mTvInvoiceNum'", TextView.class);
        target.mTllSupplier = Utils.findRequiredViewAsType(source, R.id.tll_supplier, "field 'mTllSupplier'", TableLinearLayout.class);
        target.mTllRbtInstruct = Utils.findRequiredViewAsType(source, R.id.tll_rbt_instruct, "field 'mTllRbtInstruct'", TableLinearLayout.class);
        // The payee row is both a field and a click target, so it is found once as a plain view
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tll_payee_way, "field 'mTllPayeeWay' and method 'selectPayee'");
        target.mTllPayeeWay = Utils.castView(view, R.id.tll_payee_way, "field 'mTllPayeeWay'", TableLinearLayout.class);
        viewPayeeWay = view;
        // The debouncing listener drops a repeat click that arrives before the current one is
        // handled, so a double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayee();
            }
        });

        // Subtract and add have no fields, so only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.tv_subtract, "method 'subtractInvoiceNum'");
        viewSubtract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subtractInvoiceNum();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addInvoiceNum'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addInvoiceNum();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneReimburseFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the fragment keeps no references to views after unbinding.
        target.mTllBillAccount = null;
        target.mTllBillMoney = null;
        target.mTpvBillPhotoView = null;
        target.mTpvEntityPhotoView = null;
        target.mTvInvoiceNum = null;
        target.mTllSupplier = null;
        target.mTllRbtInstruct = null;
        target.mTllPayeeWay = null;
        // Removes the listeners, since each anonymous listener holds the fragment through target.
        viewPayeeWay.setOnClickListener(null);
        viewPayeeWay = null;

        viewSubtract.setOnClickListener(null);
        viewSubtract = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
