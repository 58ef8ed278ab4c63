/*
 * Connects the payment form's views to CompactAddContractActivity's fields and click handlers, and
 * undoes this on unbind. The one-argument constructor searches under the window's decor view. The
 * two-argument one finds each view by id in source, casts it into the matching field and, for
 * clickable views, attaches a listener that calls the activity method. Each view with a listener
 * is kept in its own field so unbind can remove that listener. unbind nulls every field and can
 * run only once per binding.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;

public class CompactAddContractActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
     * detected.
     */
    private CompactAddContractActivity target;

    @UiThread
    public CompactAddContractActivity_ViewBinding(CompactAddContractActivity target) {
        // Searches the whole window content, so it must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactAddContractActivity_ViewBinding(final CompactAddContractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted text only feeds that message.
        target.mTllPayee = Utils.findRequiredViewAsType(source, R.id.tll_payee, "field 'mTllPayee'", TableLinearLayout.class);
        target.mTllOpeningBank = Utils.findRequiredViewAsType(source, R.id.tll_opening_bank, "field 'mTllOpeningBank'", TableLinearLayout.class);
        target.mTllAccount = Utils.findRequiredViewAsType(source, R.id.tll_account, "field 'mTllAccount'", TableLinearLayout.class);
        // For rows that are both a field and a click target, the view is looked up once with
        // findRequiredView, and castView then assigns the field.
        View view = Utils.findRequiredView(source, R.id.tll_payment_date, "field 'mTllPaymentDate' and method 'paymentDate'");
        target.mTllPaymentDate = Utils.castView(view, R.id.tll_payment_date, "field 'mTllPaymentDate'", TableLinearLayout.class);
        view2131820825 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paymentDate();
            }
        });
        target.mTllPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tll_payment_amount, "field 'mTllPaymentAmount'", TableLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tll_contract_convention_link, "field 'mTllContractConvention_link' and method 'contractConventionLink'");
        target.mTllContractConvention_link = Utils.castView(view, R.id.tll_contract_convention_link, "field 'mTllContractConvention_link'", TableLinearLayout.class);
        view2131820828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contractConventionLink();
            }
        });
        target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakeFileListView.class);
        target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131820899 = view;
        // The debounce means a double tap on submit opens one signature dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        target.cb_reng_gong = Utils.findRequiredViewAsType(source, R.id.cb_reng_gong, "field 'cb_reng_gong'", ImageView.class);
        target.cb_machine = Utils.findRequiredViewAsType(source, R.id.cb_machine, "field 'cb_machine'", ImageView.class);
        target.cb_raw_material = Utils.findRequiredViewAsType(source, R.id.cb_raw_material, "field 'cb_raw_material'", ImageView.class);
        // The invoice link row gets a click handler but no field.
        view = Utils.findRequiredView(source, R.id.tll_contract_invoice_link, "method 'invoiceLink'");
        view2131820827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invoiceLink();
            }
        });
        // l1, l2 and l3 all call onCheckboxClicked with the tapped view, which the handler tells
        // apart by id.
        view = Utils.findRequiredView(source, R.id.l1, "method 'onCheckboxClicked'");
        view2131820830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l2, "method 'onCheckboxClicked'");
        view2131820832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l3, "method 'onCheckboxClicked'");
        view2131820834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompactAddContractActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so the activity must not use them.
        target.mTllPayee = null;
        target.mTllOpeningBank = null;
        target.mTllAccount = null;
        target.mTllPaymentDate = null;
        target.mTllPaymentAmount = null;
        target.mTllContractConvention_link = null;
        target.mTakePhotoView = null;
        target.mTllRemark = null;
        target.mTvSubmit = null;
        target.ll1 = null;
        target.mSwitchButton = null;
        target.cb_reng_gong = null;
        target.cb_machine = null;
        target.cb_raw_material = null;

        // Removing the listeners stops the kept views from holding a reference to target.
        view2131820825.setOnClickListener(null);
        view2131820825 = null;
        view2131820828.setOnClickListener(null);
        view2131820828 = null;
        view2131820899.setOnClickListener(null);
        view2131820899 = null;
        view2131820827.setOnClickListener(null);
        view2131820827 = null;
        view2131820830.setOnClickListener(null);
        view2131820830 = null;
        view2131820832.setOnClickListener(null);
        view2131820832 = null;
        view2131820834.setOnClickListener(null);
        view2131820834 = null;
    }

    /**
     * Each holds a view that got a click listener in the constructor, until unbind clears it.
     */
    private View view2131820825;
    private View view2131820828;
    private View view2131820899;
    private View view2131820827;
    private View view2131820830;
    private View view2131820832;
    private View view2131820834;
}
