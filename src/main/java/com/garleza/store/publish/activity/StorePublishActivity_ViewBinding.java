/*
 * Fills StorePublishActivity's annotated view fields from views found under a root view, and wires
 * the submit view's click to submitClick. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set. unbind nulls every field and
 * detaches the click listener, and a second unbind throws.
 */
package com.garleza.store.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class StorePublishActivity_ViewBinding implements Unbinder {
    private StorePublishActivity target;

    private View tvSubmitView;

    @UiThread
    public StorePublishActivity_ViewBinding(StorePublishActivity target) {
        // Uses the window decor view as the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePublishActivity_ViewBinding(StorePublishActivity target, View source) {
        this.target = target;

        // Each lookup is required: a view missing from the root, or of another type, fails the
        // binding.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTllCategory = Utils.findRequiredViewAsType(source, R.id.tll_category, "field 'mTllCategory'", TableLinearLayout.class);
        target.mTllTitle = Utils.findRequiredViewAsType(source, R.id.tll_title, "field 'mTllTitle'", TableLinearLayout.class);
        target.mEtPublishDetail = Utils.findRequiredViewAsType(source, R.id.et_publish_detail, "field 'mEtPublishDetail'", EditText.class);
        target.mTvDetailWords = Utils.findRequiredViewAsType(source, R.id.tv_detail_words, "field 'mTvDetailWords'", TextView.class);
        // The submit view is looked up once, both for the field and for the click handler.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // Kept so unbind can detach the listener later.
        tvSubmitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });

        target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);

        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
        target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
        target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePublishActivity target = this.target;
        // Guards against unbinding twice; the target is cleared first so later calls hit this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRvImg = null;
        target.mTvLocation = null;
        target.mTvTip = null;
        target.mTllCategory = null;
        target.mTllTitle = null;
        target.mEtPublishDetail = null;
        target.mTvDetailWords = null;
        target.mTvSubmit = null;
        target.public_card_view = null;
        target.noticeTitle = null;
        target.noticeContent = null;
        target.ic_notice = null;

        // Detaching the listener stops the submit view from keeping the activity reachable through
        // the anonymous listener.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
