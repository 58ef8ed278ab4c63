/*
 * Shows one flow node per row with the approver's trimmed name, cut to three characters plus an
 * ellipsis, and a round avatar that falls back to the full name. An extra marker appears only for
 * nodes whose node type is 2.
 */
package com.garleza.workflow.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.bean.FlowQueryNodeBean;

import java.util.List;

public class FlowAdapter extends BaseLoadAdapter<FlowQueryNodeBean> {

    public FlowAdapter(@Nullable List<FlowQueryNodeBean> data) {
        super(R.layout.item_approvalperson, data);
    }

    public FlowAdapter() {
        super(R.layout.item_approvalperson);
    }


    @Override
    protected void convert(BaseViewHolder helper, FlowQueryNodeBean item) {
        // For example, " Alexander " trims to "Alexander", whose length is more than 3, so the row
        // shows "Ale…". "Ann" is shown unchanged.
        if (item.getDefAuditUser().trim().length()<=3){
            helper.setText(R.id.tv_approvalName, item.getDefAuditUser().trim());
        }else{
            helper.setText(R.id.tv_approvalName, item.getDefAuditUser().trim().substring(0,3)+"…");
        }
        ImageLoadUtil.displayHeaderRoundOrNameImage(mContext, item.getIcon(),
                item.getDefAuditUser(), (ImageView) helper.getView(R.id.img_approval));
        // Visibility is set both ways on each bind, so recycled rows do not keep the marker.
        helper.getView(R.id.iv_choose_approver).setVisibility(item.getNodeType() == 2 ? View.VISIBLE : View.GONE);
    }
}
