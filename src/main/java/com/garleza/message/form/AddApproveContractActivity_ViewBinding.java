/*
 * Connects the views of AddApproveContractActivity's layout to that activity's fields and sends
 * their clicks to its methods. The constructor finds each required view by id inside a root view,
 * casts it to the field's type and assigns it. For the nine clickable views it also keeps its own
 * reference and installs a DebouncingOnClickListener that calls one target method. unbind reverses
 * all of this exactly once: it clears the target's view fields, detaches every listener and drops
 * its own references, so construction must come first.
 */
package com.garleza.message.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;

public class AddApproveContractActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private AddApproveContractActivity target;

    /**
     * These nine references exist only so unbind can remove the click listeners; the target itself
     * has no field for the two link rows or for l1, l2 and l3.
     */
    private View mTllQyView;
    private View mTllProjectView;
    private View mTllCompactView;
    private View mTvSubmitView;
    private View mContractConventionLinkView;
    private View mContractInvoiceLinkView;
    private View mL1View;
    private View mL2View;
    private View mL3View;

    @UiThread
    public AddApproveContractActivity_ViewBinding(AddApproveContractActivity target) {
        // The window's decor view is the search root, so every view in the activity's content can
        // be found; the content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddApproveContractActivity_ViewBinding(final AddApproveContractActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is absent or the view is not of the
        // given class, and the quoted text names the field in that error, so a layout change that
        // drops or retypes one of these ids stops construction here.
        target.tllApproveTitle = Utils.findRequiredViewAsType(source, R.id.tll_approve_title, "field 'tllApproveTitle'", TableLinearLayout.class);
        target.tllPayee = Utils.findRequiredViewAsType(source, R.id.tll_payee, "field 'tllPayee'", TableLinearLayout.class);
        target.tllBankName = Utils.findRequiredViewAsType(source, R.id.tll_bank_name, "field 'tllBankName'", TableLinearLayout.class);
        target.tllReceiptAccount = Utils.findRequiredViewAsType(source, R.id.tll_receipt_account, "field 'tllReceiptAccount'", TableLinearLayout.class);
        target.tllPrice = Utils.findRequiredViewAsType(source, R.id.tll_price, "field 'tllPrice'", TableLinearLayout.class);
        target.tllReason = Utils.findRequiredViewAsType(source, R.id.tll_reason, "field 'tllReason'", TableLinearLayout.class);
        // A view that is both a field and a click source is found once and then cast separately,
        // so one instance gets the field, the listener and the reference that unbind later uses.
        view = Utils.findRequiredView(source, R.id.tll_qy, "field 'mTllQy' and method 'chooseAc1'");
        target.mTllQy = Utils.castView(view, R.id.tll_qy, "field 'mTllQy'", TableLinearLayout.class);
        mTllQyView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released, so a fast double tap calls chooseAc1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAc1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tll_project, "field 'mTllProject' and method 'projectNameClick'");
        target.mTllProject = Utils.castView(view, R.id.tll_project, "field 'mTllProject'", TableLinearLayout.class);
        mTllProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.projectNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tll_compact, "field 'mTllCompact' and method 'chooseAc2'");
        target.mTllCompact = Utils.castView(view, R.id.tll_compact, "field 'mTllCompact'", TableLinearLayout.class);
        mTllCompactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseAc2();
            }
        });
        target.ivRequest = Utils.findRequiredViewAsType(source, R.id.iv_request, "field 'ivRequest'", ImageView.class);
        target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakeFileListView.class);
        target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
        // The submit button is wired like the other clickable fields, and its handler takes no
        // view argument.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        mTvSubmitView = view;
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
        // The two link rows are only click sources: the lookup text names just the method, and
        // nothing is written into the target.
        view = Utils.findRequiredView(source, R.id.tll_contract_convention_link, "method 'contractConventionLink'");
        mContractConventionLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contractConventionLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.tll_contract_invoice_link, "method 'invoiceLink'");
        mContractInvoiceLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invoiceLink();
            }
        });
        // l1, l2 and l3 all call onCheckboxClicked with the clicked view p0, so that method must
        // tell the three apart by the view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.l1, "method 'onCheckboxClicked'");
        mL1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l2, "method 'onCheckboxClicked'");
        mL2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l3, "method 'onCheckboxClicked'");
        mL3View = view;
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
        // The field is copied to a local so it can be nulled before the clearing, while the rest
        // of the method still reaches the activity.
        AddApproveContractActivity target = this.target;
        // A second call fails here, so the field clearing and listener removal happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer refers to any view of its layout through these fields.
        target.tllApproveTitle = null;
        target.tllPayee = null;
        target.tllBankName = null;
        target.tllReceiptAccount = null;
        target.tllPrice = null;
        target.tllReason = null;
        target.mTllQy = null;
        target.mTllProject = null;
        target.mTllCompact = null;
        target.ivRequest = null;
        target.mTakePhotoView = null;
        target.mTllRemark = null;
        target.mTvSubmit = null;
        target.ll1 = null;
        target.mSwitchButton = null;
        target.cb_reng_gong = null;
        target.cb_machine = null;
        target.cb_raw_material = null;

        // Each anonymous listener captures the final target, so removing it from its view breaks
        // the link from the view back to the activity before the reference is dropped.
        mTllQyView.setOnClickListener(null);
        mTllQyView = null;
        mTllProjectView.setOnClickListener(null);
        mTllProjectView = null;
        mTllCompactView.setOnClickListener(null);
        mTllCompactView = null;
        mTvSubmitView.setOnClickListener(null);
        mTvSubmitView = null;
        mContractConventionLinkView.setOnClickListener(null);
        mContractConventionLinkView = null;
        mContractInvoiceLinkView.setOnClickListener(null);
        mContractInvoiceLinkView = null;
        mL1View.setOnClickListener(null);
        mL1View = null;
        mL2View.setOnClickListener(null);
        mL2View = null;
        mL3View.setOnClickListener(null);
        mL3View = null;
    }
}
