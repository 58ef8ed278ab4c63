/*
 * Renders work type rows, each showing the item's name and a flag marking the row whose name
 * equals the selection passed to the constructor.
 */
package com.garleza.artificial.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.WorkTypeListItemBean;
import com.garleza.cost.R;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class WorkTypeSelectAdapter extends BaseLoadAdapter<WorkTypeListItemBean> {

    /**
     * Name to mark as selected; nothing here changes it after construction.
     */
    private String selectedWorkType;

    public WorkTypeSelectAdapter(@LayoutRes int layoutResId, String selectedWorkType) {
        super(layoutResId, true);
        this.selectedWorkType = selectedWorkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeListItemBean item) {
        // The flag is shown when the names match and hidden when they differ.
        // TextUtils.equals counts two nulls as a match.
        if (TextUtils.equals(selectedWorkType, item.getDictItemName())) {
            helper.getView(R.id.iv_select_flag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select_flag).setVisibility(View.GONE);
        }

        // The shown name goes through StringUtil.getNotNullString, while the match above compares
        // the raw name.
        helper.setText(R.id.tv_program_name, StringUtil.getNotNullString(item.getDictItemName()));
    }
}
