/*
 * Binds CompactClearApplyActivity's views. The constructor looks up each required view by id in
 * the given root, which is the window's decor view by default, assigns it to the matching activity
 * field, and wires the submit button to submitClick through a debouncing listener. unbind clears
 * those fields and the button's listener so the activity is no longer referenced from here. It can
 * run only once.
 */
package com.garleza.compact.clearcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.TableLinearLayout;

public class CompactClearApplyActivity_ViewBinding implements Unbinder {
    private CompactClearApplyActivity target;

    /**
     * Holds the submit view so unbind can remove its click listener.
     */
    private View view2131820899;

    @UiThread
    public CompactClearApplyActivity_ViewBinding(CompactClearApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactClearApplyActivity_ViewBinding(final CompactClearApplyActivity target, View source) {
        this.target = target;

        View view;
        target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakeFileListView.class);
        // The submit view is looked up once and used both for the field and for the click handler.
        // Butter Knife's findRequiredView throws if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131820899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.mTllContractMoney = Utils.findRequiredViewAsType(source, R.id.tll_contract_money, "field 'mTllContractMoney'", TableLinearLayout.class);
        target.mTllPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tll_payment_amount, "field 'mTllPaymentAmount'", TableLinearLayout.class);
        target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompactClearApplyActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTakePhotoView = null;
        target.mTvSubmit = null;
        target.mTllContractMoney = null;
        target.mTllPaymentAmount = null;
        target.mTllRemark = null;

        view2131820899.setOnClickListener(null);
        view2131820899 = null;
    }
}
