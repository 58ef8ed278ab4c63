/*
 * Lists project members, showing each name with an avatar and marking the project lead with a
 * colored suffix.
 */
package com.garleza.supervise.info.adapter;

import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.supervise.R;
import com.garleza.supervise.info.bean.SupervisePersonListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.MySpannable;

public class SuperviseProjectMemberAdapter extends BaseLoadAdapter<SupervisePersonListBean> {
    public SuperviseProjectMemberAdapter() {
        super(R.layout.supervise_item_project_member, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisePersonListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Only isManager equal to 1 appends the blue "（项目负责人）" suffix as a colored span; 0 or any
        // other value shows the plain projectUser text.
        tvName.setText(item.isManager == 1 ? new MySpannable(item.projectUser).append("（项目负责人）", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue))) : item.projectUser);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // Passes both the head icon address and the member name to the loader, using the image
        // view's own context.
        ImageLoadUtil.displayHeaderRoundOrNameImage(ivHeader.getContext(), item.headIcon, item.projectUser, ivHeader);
    }
}
