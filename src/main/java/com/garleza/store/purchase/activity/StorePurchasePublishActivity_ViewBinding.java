/*
 * Binds the views of StorePurchasePublishActivity's layout to its fields, wires click handlers on
 * the address row and the submit button, and undoes all of it in unbind. The constructor looks up
 * each view by id inside a source view, the window's decor view by default, and assigns the typed
 * fields on the target; a required view that is missing makes the lookup throw. The two clickable
 * views are also kept in fields of this class so unbind can detach their listeners. unbind works
 * once per binding; a second call throws.
 */
package com.garleza.store.purchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class StorePurchasePublishActivity_ViewBinding implements Unbinder {
    private StorePurchasePublishActivity target;

    private View tllAddressView;
    private View tvSubmitView;

    @UiThread
    public StorePurchasePublishActivity_ViewBinding(StorePurchasePublishActivity target) {
        // Uses the activity's decor view as the search root, so every view in the window's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePurchasePublishActivity_ViewBinding(final StorePurchasePublishActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTllCategory = Utils.findRequiredViewAsType(source, R.id.tll_category, "field 'mTllCategory'", TableLinearLayout.class);
        target.mTllTitle = Utils.findRequiredViewAsType(source, R.id.tll_title, "field 'mTllTitle'", TableLinearLayout.class);
        // Looked up as a plain View first so the same object can be cast into the field and also
        // receive a click listener; the description string names both field and method for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tll_address, "field 'mTllAddress' and method 'setTllAddress'");
        target.mTllAddress = Utils.castView(view, R.id.tll_address, "field 'mTllAddress'", TableLinearLayout.class);
        tllAddressView = view;
        // A debounced listener, so a quick double tap does not call setTllAddress twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTllAddress();
            }
        });
        target.mTllTime = Utils.findRequiredViewAsType(source, R.id.tll_time, "field 'mTllTime'", TableLinearLayout.class);
        target.mEtPublishDetail = Utils.findRequiredViewAsType(source, R.id.et_publish_detail, "field 'mEtPublishDetail'", ContainsEmojiEditText.class);
        target.mTvDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_detail_words, "field 'mTvDetailWords'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setTvSubmit'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvSubmit();
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePurchasePublishActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind reaches this
        // exception instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTllCategory = null;
        target.mTllTitle = null;
        target.mTllAddress = null;
        target.mTllTime = null;
        target.mEtPublishDetail = null;
        target.mTvDetailWords = null;
        target.mTvSubmit = null;
        target.mTvTip = null;

        // The anonymous listeners capture the target activity, so they are removed from the views
        // before the references are dropped.
        tllAddressView.setOnClickListener(null);
        tllAddressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
