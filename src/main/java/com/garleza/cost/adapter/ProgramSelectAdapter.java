/*
 * Lists projects for picking and shows a selection flag beside the one whose projectId equals the
 * id given at construction.
 */
package com.garleza.cost.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.ProgramBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class ProgramSelectAdapter extends BaseLoadAdapter<ProgramBean> {

    private String projectId;

    public ProgramSelectAdapter(String projectId) {
        super(R.layout.cost_base_item_select, true);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramBean item) {
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_select_flag);

        // Using GONE rather than leaving the flag alone resets recycled rows. Because equals is
        // null-safe, a null id matches an entry with a null projectId.
        if (TextUtils.equals(projectId, item.projectId)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_program_name, item.projectName);
    }
}
