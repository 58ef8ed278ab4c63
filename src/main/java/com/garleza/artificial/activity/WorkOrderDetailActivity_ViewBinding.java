/*
 * Connects the view fields of WorkOrderDetailActivity to views in its layout and clears them
 * again. The constructors look up each view by id under a root view, cast it to the field's type,
 * and store it on the target. unbind nulls every field and the stored target. The activity's view
 * fields must not be used after unbind, and unbind may run only once.
 */
package com.garleza.artificial.activity;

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

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the bindings as cleared.
     */
    private WorkOrderDetailActivity target;

    @UiThread
    public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view, so
        // the content view must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view is
        // not of the expected type. A layout missing any of these ids therefore fails when the
        // screen opens.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'mTvProgramName'", TextView.class);
        target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
        target.mTvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'mTvSupplierName'", TextView.class);
        target.mTvWorkMode = Utils.findRequiredViewAsType(source, R.id.tv_workMode, "field 'mTvWorkMode'", TextView.class);
        target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTechnicalCount = Utils.findRequiredViewAsType(source, R.id.tv_technical_count, "field 'mTvTechnicalCount'", TextView.class);
        target.mTvTechnicalPrice = Utils.findRequiredViewAsType(source, R.id.tv_technical_price, "field 'mTvTechnicalPrice'", TextView.class);
        target.mTvTechnicalTotal = Utils.findRequiredViewAsType(source, R.id.tv_technical_total, "field 'mTvTechnicalTotal'", TextView.class);
        target.mTvGeneralCount = Utils.findRequiredViewAsType(source, R.id.tv_general_count, "field 'mTvGeneralCount'", TextView.class);
        target.mTvGeneralPrice = Utils.findRequiredViewAsType(source, R.id.tv_general_price, "field 'mTvGeneralPrice'", TextView.class);
        target.mTvGeneralTotal = Utils.findRequiredViewAsType(source, R.id.tv_general_total, "field 'mTvGeneralTotal'", TextView.class);
        target.mllyGeneral = Utils.findRequiredViewAsType(source, R.id.lly_general, "field 'mllyGeneral'", LinearLayout.class);
        target.mTllUseRemark = Utils.findRequiredViewAsType(source, R.id.tll_use_remark, "field 'mTllUseRemark'", TableLinearLayout.class);
        target.mTllOtherMoney = Utils.findRequiredViewAsType(source, R.id.tll_other_money, "field 'mTllOtherMoney'", TableLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        // Releasing each view reference lets the view tree be collected even while the activity
        // object is still referenced.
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
        target.mllyGeneral = null;
        target.mTllUseRemark = null;
        target.mTllOtherMoney = null;
    }
}
