/*
 * Connects each annotated view field of OverviewDetailActivity to its view. The constructor looks
 * up every id in the source view, checks it against the field's type, and assigns it to the
 * activity. unbind reverses this by setting each of those fields to null. The instance keeps the
 * activity as its only state, and unbind clears that reference, so bind and unbind must happen
 * once each and in that order.
 */
package com.garleza.overview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class OverviewDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private OverviewDetailActivity target;

    @UiThread
    public OverviewDetailActivity_ViewBinding(OverviewDetailActivity target) {
        // When no source is given, the window's decor view is used, so the activity's content must
        // already be set before construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverviewDetailActivity_ViewBinding(OverviewDetailActivity target, View source) {
        // The lookups below require every id to be present in source and of the given class. The
        // quoted field description names the field in the error raised when a lookup fails.
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvProgramName = Utils.findRequiredViewAsType(source, R.id.tll_program_name, "field 'mTvProgramName'", TableLinearLayout.class);
        target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tll_order_name, "field 'mTvOrderName'", TableLinearLayout.class);
        target.mTvSupplierName = Utils.findRequiredViewAsType(source, R.id.tll_supplier_name, "field 'mTvSupplierName'", TableLinearLayout.class);
        target.mTvWorkMode = Utils.findRequiredViewAsType(source, R.id.tll_workMode, "field 'mTvWorkMode'", TableLinearLayout.class);
        target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tll_type_name, "field 'mTvTypeName'", TableLinearLayout.class);
        // The RecyclerView is bound here, and the activity configures it later in initView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTechnicalCount = Utils.findRequiredViewAsType(source, R.id.tll_technical_count, "field 'mTvTechnicalCount'", TableLinearLayout.class);
        target.mTvTechnicalPrice = Utils.findRequiredViewAsType(source, R.id.tll_technical_price, "field 'mTvTechnicalPrice'", TableLinearLayout.class);
        target.mTvTechnicalTotal = Utils.findRequiredViewAsType(source, R.id.tll_technical_total, "field 'mTvTechnicalTotal'", TableLinearLayout.class);
        target.mTvGeneralCount = Utils.findRequiredViewAsType(source, R.id.tll_general_count, "field 'mTvGeneralCount'", TableLinearLayout.class);
        target.mTvGeneralPrice = Utils.findRequiredViewAsType(source, R.id.tll_general_price, "field 'mTvGeneralPrice'", TableLinearLayout.class);
        target.mTvGeneralTotal = Utils.findRequiredViewAsType(source, R.id.tll_general_total, "field 'mTvGeneralTotal'", TableLinearLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);

        // Bound as a plain LinearLayout because the activity only toggles its visibility.
        target.mllyGeneral = Utils.findRequiredViewAsType(source, R.id.lly_general, "field 'mllyGeneral'", LinearLayout.class);

        target.mTllUseRemark = Utils.findRequiredViewAsType(source, R.id.tll_use_remark, "field 'mTllUseRemark'", TableLinearLayout.class);

        target.mTllOtherMoney = Utils.findRequiredViewAsType(source, R.id.tll_other_money, "field 'mTllOtherMoney'", TableLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared before the activity's references are
        // nulled.
        OverviewDetailActivity target = this.target;
        // A second call to unbind throws instead of silently clearing fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so any field added there needs a
        // matching line in this block.
        target.mTitleView = null;
        target.mTvProgramName = null;
        target.mTvOrderName = null;
        target.mTvSupplierName = null;
        target.mTvWorkMode = null;
        target.mTvTypeName = null;
        target.mRecyclerView = null;
        target.mTvTechnicalCount = null;
        target.mTvTechnicalPrice = null;
        target.mTvTechnicalTotal = null;
        target.mTvGeneralCount = null;
        target.mTvGeneralPrice = null;
        target.mTvGeneralTotal = null;
        target.mTvState = null;
        target.mllyGeneral = null;
        target.mTllUseRemark = null;
        target.mTllOtherMoney = null;
    }
}
