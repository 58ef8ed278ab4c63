/*
 * Binds each ApproverChangeItemBean to an approver row with an avatar and a name. In role mode the
 * avatar comes from userIcon, otherwise from headIcon, and the name is the fallback in both cases.
 * Department text and a check mark are filled in only when a chosen approver id was given.
 */
package com.garleza.workflow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.bean.ApproverChangeItemBean;

public class ApproverChooseAdapter extends BaseLoadAdapter<ApproverChangeItemBean> {

    /**
     * Id of the already chosen approver. When it is null, the department and check views keep
     * their layout defaults.
     */
    private String mChooseApprove;
    private boolean mIsChooseRole;

    public ApproverChooseAdapter(String approveChoose, boolean isChooseRole) {
        super(R.layout.workflow_item_approver_change);
        mChooseApprove = approveChoose;
        mIsChooseRole = isChooseRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproverChangeItemBean item) {
        if (item != null) {
            ImageLoadUtil.displayHeaderRoundOrNameImage(mContext, mIsChooseRole ? item.userIcon : item.headIcon,
                    item.userName, (ImageView) helper.getView(R.id.iv_approver_avatar));
            helper.setText(R.id.tv_approver_name, item.userName);
            // 有已选审批人时显示部门和选中标记
            if (mChooseApprove != null) {
                TextView tvDepartmentName = helper.getView(R.id.tv_approver_department);
                tvDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.orgName);
                View choosedView = helper.getView(R.id.iv_choosed);
                // Visibility is set on every bind in both directions, so recycled rows never keep
                // a stale check mark.
                choosedView.setVisibility(TextUtils.equals(item.userId, mChooseApprove) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
