/*
 * Fills the approval-progress part of a workflow detail screen. The constructor binds the end
 * marker and the submitter and time labels, and sets up a vertical list of approval nodes backed
 * by an adapter that starts empty. updateWorkFlowUi later fills all of these from a flow bean. It
 * also shows or hides a commit button supplied by the caller, based on the node assigned to the
 * current user.
 */
package com.garleza.workflow.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.NodeInstanceListBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.adapter.NodeListAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WorkFlowDetailManager {

    /**
     * Flow states 3 and 4 both count as finished and show the end marker.
     */
    private static final int APPROVE_END = 3;
    private static final int APPROVE_END1 = 4;
    private final View mEndView;
    RecyclerView mFlowRecyclerView;
    TextView mSubmitPerson;
    TextView mFlowsubmitTime;
    private NodeListAdapter adapter;

    public WorkFlowDetailManager(View v) {
        //流程结束标志
        mEndView = v.findViewById(R.id.nodelist_end);

        mFlowRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_flow);
        //发起人
        mSubmitPerson = (TextView) v.findViewById(R.id.submit_person);
        //发起时间
        mFlowsubmitTime = (TextView) v.findViewById(R.id.flowsubmit_time);


        //审批步骤列表
        adapter = new NodeListAdapter(R.layout.item_flowlist, new ArrayList<NodeInstanceListBean>());
        mFlowRecyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        mFlowRecyclerView.setHasFixedSize(true);
        mFlowRecyclerView.setAdapter(adapter);
    }

    public void updateWorkFlowUi(String createName, String createTime, FiVoBean bean, View mTxtCommit) {
        //审批结点列表
        List<NodeInstanceListBean> nodeInstanceBeanList = bean.getNodeInstanceList();
        // Every node assigned to the current user sets the button, and the loop does not break, so
        // the last matching node decides. If no node matches, the button keeps its previous
        // visibility.
        for (NodeInstanceListBean nodeInstanceBean : nodeInstanceBeanList) {
            if (TextUtils.equals(nodeInstanceBean.getAuditUserId(), SpUtil.getUserId())) {
                if (nodeInstanceBean.getAuditResult() == 1) {
                    //如果当前审批人是待审核状态则显示立即处理按钮
                    mTxtCommit.setVisibility(View.VISIBLE);
                } else {
                    mTxtCommit.setVisibility(View.GONE);
                }
            }
        }
        if (bean.getFlowState() == APPROVE_END || bean.getFlowState() == APPROVE_END1) {
            mEndView.setVisibility(View.VISIBLE);
        } else {
            mEndView.setVisibility(View.GONE);
        }
        //发起人
        if (createName == null) {
            // Without this, a null name would render as "null提交".
            createName = "";
        }
        mSubmitPerson.setText(createName + "提交");
        //发起时间
        mFlowsubmitTime.setText(TimeUtil.getYYYYMMDDHHMMByCreateTime(createTime));
        // Replaces the adapter's list with the bean's nodes so the list shows the full step
        // sequence.
        if (bean != null)
            adapter.setNewData(bean.getNodeInstanceList());
    }
}
