/*
 * Binds a project search result row: principal and creator lines, the project name, and a fixed
 * default image. Each of the two lines is a colored label span followed by a gray value span.
 */
package com.garleza.cost.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.text.MySpannable;
import com.qdtect.project.ProjectListBean;

public class SearchProjectListAdapter extends BaseLoadAdapter<ProjectListBean> {

    public SearchProjectListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId,true);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean item) {
        // The label and value get separate ForegroundColorSpans so only the value text is gray;
        // the creator label below uses its own color resource.
        helper.setText(R.id.tv_principal, new MySpannable("负责人：",
                new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue)))
                .append(item.projectUser, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));
        helper.setText(R.id.tv_creater, new MySpannable("创建人：",
                new ForegroundColorSpan(UIUtil.getColor(R.color.letters_type_color36001)))
                .append(item.createUser, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));
        helper.setText(R.id.tv_project_name, item.projectName);
        // Setting the same default drawable on every bind means no row keeps an image from a
        // recycled one.
        helper.setImageDrawable(R.id.iv_image, mContext.getResources().getDrawable(R.drawable.cost_project_ic_def_list));
    }

}
