/*
 * Connects the activity's annotated view fields to the views in its layout, and releases them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind later
 * clears every field, and it may run only once for each binding.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class ArtificialWorkUpdateActivity_ViewBinding implements Unbinder {
    private ArtificialWorkUpdateActivity target;

    @UiThread
    public ArtificialWorkUpdateActivity_ViewBinding(ArtificialWorkUpdateActivity target) {
        // With no source view given, views are looked up under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtificialWorkUpdateActivity_ViewBinding(ArtificialWorkUpdateActivity target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // Every field uses the required lookup, and the description string names the field so that
        // a missing id or a wrong view type can be traced back to it.
        target.mTllProject = Utils.findRequiredViewAsType(source, R.id.tll_paroject_name, "field 'mTllProject'", TableLinearLayout.class);
        target.mTllProgarm = Utils.findRequiredViewAsType(source, R.id.tll_program_list, "field 'mTllProgarm'", TableLinearLayout.class);
        target.mTllProvider = Utils.findRequiredViewAsType(source, R.id.tll_provider, "field 'mTllProvider'", TableLinearLayout.class);
        target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TextView.class);
        target.mTvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'mTvUseName'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTblTechnologyWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_technology_worktime, "field 'mTblTechnologyWorktime'", TableLinearLayout.class);
        target.mTblTechnologyPrice = Utils.findRequiredViewAsType(source, R.id.tbl_technology_price, "field 'mTblTechnologyPrice'", TableLinearLayout.class);
        target.mTblTechnologyTotal = Utils.findRequiredViewAsType(source, R.id.tbl_technology_total, "field 'mTblTechnologyTotal'", TableLinearLayout.class);
        target.mTblNormalPrice = Utils.findRequiredViewAsType(source, R.id.tbl_normal_price, "field 'mTblNormalPrice'", TableLinearLayout.class);
        target.mTblNomalWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_nomal_worktime, "field 'mTblNomalWorkTime'", TableLinearLayout.class);
        target.mTblGenerateWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_generate_worktime, "field 'mTblGenerateWorkTime'", TableLinearLayout.class);
        target.mTblFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTblFeeTotal'", TableLinearLayout.class);
        target.mTblWorkTimeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_work_time_total, "field 'mTblWorkTimeTotal'", TableLinearLayout.class);
        target.mTllEditRemark = Utils.findRequiredViewAsType(source, R.id.tll_edit_remark, "field 'mTllEditRemark'", TableLinearLayout.class);
        target.tTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtificialWorkUpdateActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so that even a partly finished unbind counts
        // as done.
        this.target = null;

        // Each view field is set back to null, leaving the activity holding no views from the
        // layout once unbound.
        target.mTllProject = null;
        target.mTllProgarm = null;
        target.mTllProvider = null;
        target.mTvUseType = null;
        target.mTvUseName = null;
        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mTblTechnologyWorktime = null;
        target.mTblTechnologyPrice = null;
        target.mTblTechnologyTotal = null;
        target.mTblNormalPrice = null;
        target.mTblNomalWorkTime = null;
        target.mTblGenerateWorkTime = null;
        target.mTblFeeTotal = null;
        target.mTblWorkTimeTotal = null;
        target.mTllEditRemark = null;
        target.tTvSubmit = null;
    }
}
