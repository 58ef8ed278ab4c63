/*
 * Wires the edit-shop-intro dialog's views into its fields and routes submit-button clicks to
 * submitClick; unbind undoes all of it. The submit view is kept in a field so unbind can detach
 * its click listener. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.garleza.store.shop.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class StoreEditShopIntroDialog_ViewBinding implements Unbinder {
    private StoreEditShopIntroDialog target;

    private View view2131820982;

    @UiThread
    public StoreEditShopIntroDialog_ViewBinding(StoreEditShopIntroDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or holds a view of another type,
        // so the layout must contain all three views.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mEtStoreIntro = Utils.findRequiredViewAsType(source, R.id.et_store_intro, "field 'mEtStoreIntro'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131820982 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // submitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreEditShopIntroDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above.
        this.target = null;

        target.mTitleView = null;
        target.mEtStoreIntro = null;
        target.mTvSubmit = null;

        // The listener captures target, so removing it stops the submit view from keeping the
        // dialog reachable.
        view2131820982.setOnClickListener(null);
        view2131820982 = null;
    }
}
