/*
 * Lists workers or machines by name and shows a selection flag on the row whose name equals the
 * selection given to the constructor.
 */
package com.garleza.artificial.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.WorkerAndMachineUseBean;
import com.garleza.cost.R;

public class WorkerAndMachineUseSelectAdapter extends BaseQuickAdapter<WorkerAndMachineUseBean, BaseViewHolder> {

    private String seleced;

    public WorkerAndMachineUseSelectAdapter(@LayoutRes int layoutResId, String selected) {
        // Extends BaseQuickAdapter directly and passes only the layout, with no data list, unlike
        // the BaseLoadAdapter subclasses here.
        super(layoutResId);
        seleced = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerAndMachineUseBean item) {
        // The flag is shown on a match and hidden otherwise. Two null names count as a match.
        helper.getView(R.id.iv_select_flag).setVisibility(
                TextUtils.equals(seleced, item.workerName) ? View.VISIBLE : View.GONE);
        // The name is set as it stands, with no null handling.
        helper.setText(R.id.tv_program_name, item.workerName);
    }
}
