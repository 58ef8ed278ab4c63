/*
 * Links the four views in `CostStatisticsActivity`'s layout to its fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given.
 */
package com.garleza.supervise.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TitleView;

public class CostStatisticsActivity_ViewBinding implements Unbinder {
    private CostStatisticsActivity target;

    @UiThread
    public CostStatisticsActivity_ViewBinding(CostStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CostStatisticsActivity_ViewBinding(CostStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup is required and checked for type. The quoted field name labels the error if
        // the view is missing or has another type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvPayOut = Utils.findRequiredViewAsType(source, R.id.tv_pay_out, "field 'mTvPayOut'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CostStatisticsActivity target = this.target;
        // `unbind` works only once: `target` is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTvDate = null;
        target.mTvPayOut = null;
        target.mLlContent = null;
    }
}
