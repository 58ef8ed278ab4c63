/*
 * Renders a list of approval node instances, using auditResult both as the row view type and as
 * the state to display. The value 1 is shown as pending, 2 as refused and 3 as passed. Each state
 * sets its own text, icon, colour and, for finished states, the time, comment and signature image.
 * onCreateDefViewHolder and getDefItemViewType must agree, since convert writes to views that
 * exist only in the chosen layout.
 */
package com.garleza.workflow.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.NodeInstanceListBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.util.WorkflowUtil;

import java.util.List;

public class NodeListAdapter extends BaseLoadAdapter<NodeInstanceListBean> {
    public NodeListAdapter(@LayoutRes int layoutResId, @Nullable List<NodeInstanceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Result 1 and any unknown value use the pending layout, while results 2 and 3 share the
        // flow-list layout.
        final int layoutId;
        switch (viewType) {
            case 1:
                layoutId = R.layout.workflow_item_approve_appeding;
                break;
            case 3:
            case 2:
                layoutId = R.layout.workflow_item_flowlist;
                break;
            default:
                layoutId = R.layout.workflow_item_approve_appeding;
                break;
        }
        return createBaseViewHolder(parent,layoutId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        NodeInstanceListBean item = getItem(position);
        // The raw auditResult is returned as the view type, so the switch above must cover every
        // value the server sends.
        return item.getAuditResult();
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeInstanceListBean item) {
        if (item != null) {
            helper.setText(R.id.tv_submit_person, StringUtil.getNotNullString(item.getAuditUserName()) + "审批");
            TextView tvState = helper.getView(R.id.tv_approval_state);
            String approveDesc = item.getAuditDesc();
            int auditResult = item.getAuditResult();
            // These start as "nothing": -1 and null stay when auditResult is not 1, 2 or 3, which
            // leaves the state text empty.
            int approveStateDrawableRes = -1;
            String approveStateText = null;
            if (auditResult == 3) {
                // Only finished nodes, results 2 and 3, fill in the date and comment; pending rows
                // never touch those views.
                helper.setText(R.id.tv_submit_date, TimeUtil.getYYYYMMDDHHMMByCreateTime(item.getAuditTime()));
                // The comment is prefixed with the verdict, giving for example "同意:ok", or "同意:"
                // when the description is null.
                helper.setText(R.id.tv_approval_desc, "同意:" + StringUtil.getNotNullString(approveDesc));
                approveStateDrawableRes = R.mipmap.workflow_ic_pass;
                approveStateText = "通过";
            } else if (auditResult == 2) {
                approveStateDrawableRes = R.mipmap.workflow_ic_refuse;
                helper.setText(R.id.tv_submit_date, TimeUtil.getYYYYMMDDHHMMByCreateTime(item.getAuditTime()));
                helper.setText(R.id.tv_approval_desc, "拒绝:" + StringUtil.getNotNullString(approveDesc));
                approveStateText = "拒绝";
            } else if (auditResult == 1) {
                approveStateText = "待审批";
                approveStateDrawableRes = R.mipmap.workflow_ic_approval;
            }

            tvState.setText(StringUtil.getNotNullString(approveStateText));
            tvState.setCompoundDrawables(UIUtil.getDrawable(approveStateDrawableRes), null, null, null);
            // The text colour is chosen from the same auditResult.
            WorkflowUtil.setApproveTextColor(tvState, auditResult);

            // The signature view is looked up only for results 2 and 3, which use the flow-list
            // layout.
            if (auditResult == 3 || auditResult == 2) {
                String approvePersonImg = item.getAuditSignUrl();
                ImageView imageView = helper.getView(R.id.iv_sign);
                boolean isEmpty = TextUtils.isEmpty(approvePersonImg);
                // INVISIBLE rather than GONE keeps the row's layout the same height whether or not
                // a signature exists.
                imageView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                if (!isEmpty){
                    ImageLoadUtil.displayImage(mContext, approvePersonImg, imageView, null);
                }
            }
        }
    }
}
