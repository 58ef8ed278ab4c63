/*
 * Binds the feedback fragment's annotated views from the given root and attaches a click handler
 * to the call-number view that runs seCallMobile. unbind clears every field and detaches that
 * handler.
 */
package com.garleza.qdbb.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class BbAdviceFragment_ViewBinding implements Unbinder {
    private BbAdviceFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's field is nulled.
     */
    private View tvCallMobileView;

    @UiThread
    public BbAdviceFragment_ViewBinding(final BbAdviceFragment target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and used both for the field, after a type-checked cast, and for
        // the click binding.
        view = Utils.findRequiredView(source, R.id.tv_call_mobile, "field 'mTvCallMobile' and method 'seCallMobile'");
        target.mTvCallMobile = Utils.castView(view, R.id.tv_call_mobile, "field 'mTvCallMobile'", TextView.class);
        tvCallMobileView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, so a fast double tap does not run seCallMobile twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seCallMobile();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mEtAdviceContent = Utils.findRequiredViewAsType(source, R.id.et_advice_content, "field 'mEtAdviceContent'", ContainsEmojiEditText.class);

		// The four notice views are required too; a layout that lacks any of them makes binding
		// throw.
		target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
		target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
		target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
		target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbAdviceFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCallMobile = null;
        target.mTitleView = null;
        target.mEtAdviceContent = null;

		target.public_card_view = null;
		target.noticeTitle = null;
		target.noticeContent = null;
		target.ic_notice = null;

        // Removing the listener drops the anonymous handler's reference to the fragment.
        tvCallMobileView.setOnClickListener(null);
        tvCallMobileView = null;

    }
}
