/*
 * Binds each project row to its name and shows a check icon on the row whose id equals the id
 * given at construction.
 */
package com.qdtect.project;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 项目列表，已选项目显示选中图标
 */
public class ProjectChooseAdapter extends BaseLoadAdapter<ProjectListBean> {

    private String mSelectedId;

    public ProjectChooseAdapter(String selectedId) {
        super(R.layout.project_item_main);
        mSelectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean item) {
        // Starts as null so that a recycled row which showed the icon loses it. An empty or null
        // selected id marks no row.
        Drawable drawable = null;
        if (!TextUtils.isEmpty(mSelectedId) && TextUtils.equals(mSelectedId, item.projectId)) {
            drawable = UIUtil.getDrawable(R.drawable.ui_ic_blue_checked);
        }
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        tvProjectName.setCompoundDrawables(null, null, drawable, null);
        tvProjectName.setText(item.projectName);
    }
}
