/*
 * Shows regulated projects in a list, each row inflated from the project item layout and bound
 * only to the project name.
 */
package com.garleza.supervise.info.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.supervise.R;
import com.garleza.supervise.info.bean.SuperviseRegulateProjectListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SuperviseProjectAdapter extends BaseLoadAdapter<SuperviseRegulateProjectListBean> {
    public SuperviseProjectAdapter() {
        super(R.layout.supervise_item_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseRegulateProjectListBean item) {
        helper.setText(R.id.tv_project_name, item.projectName);
    }
}
