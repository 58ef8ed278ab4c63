/*
 * Static helpers for the approval flow: opening an approval detail screen with a standard Bundle,
 * opening the approver picker for a result, turning flow nodes into upload beans, and colouring a
 * status label. Every startApproveActivity overload funnels into the seven-argument form, which
 * fills in edit permission true and request code -1 when these are not given.
 */
package com.garleza.workflow.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garleza.base.util.UIUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.WorkFlowValue;
import com.garleza.workflow.activity.ApproverChangeActivity;
import com.garleza.workflow.bean.FlowQueryNodeBean;
import com.garleza.workflow.bean.NodeListUploadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批流程工具类
 */
public class WorkflowUtil {

    /**
     * 打开审批详情
     */
    public static void startApproveActivity(Activity activity, Class<?> clz, String id, int menuId) {
        startApproveActivity(activity, clz, id, menuId, true, -1);
    }

    public static void startApproveActivity(Activity activity, Class<?> clz, String id, int menuId, int requestCode) {
        startApproveActivity(activity, clz, id, menuId, true, requestCode);
    }

    public static void startApproveActivity(Activity activity, Class<?> clz, String id, int menuId, boolean hasPermission, int requestCode) {
        startApproveActivity(activity, clz, id, menuId, hasPermission, requestCode, null);
    }

    /**
     * @param hasPermission 是否有编辑权限
     * @param requestCode   -1 时不需要返回结果
     * @param extras        其他参数
     */
    public static void startApproveActivity(Activity activity, Class<?> clz, String id, int menuId, boolean hasPermission, int requestCode, Bundle extras) {
        // The standard keys go in first and the extras after, so an extras key of the same name
        // (ID, menuId, hasPermission) replaces the standard value.
        Intent intent = new Intent(activity, clz);
        intent.putExtras(getApproveBundle(id, menuId, hasPermission));
        if (extras != null) {
            intent.putExtras(extras);
        }
        // With -1 the screen starts without a result. Any other code, such as 100, comes back to
        // the caller's onActivityResult with that code.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 只查看审批详情，不可操作
     */
    public static void showApproveActivity(Activity activity, Class<?> clz, String id, int menuId) {
        Bundle bundle = new Bundle();
        // For read-only viewing, the flag is set, edit permission is false and no result is
        // requested.
        bundle.putBoolean(WorkFlowValue.PARAMS_SHOW_APPROVE_DETAIL, true);
        startApproveActivity(activity, clz, id, menuId, false, -1, bundle);
    }

    /**
     * Builds the three extras every detail screen gets: ID as a String, menuId as an int and
     * hasPermission as a boolean.
     */
    public static Bundle getApproveBundle(String dataPkId, int menuId, boolean hasPermission) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", dataPkId);
        bundle.putInt("menuId", menuId);
        bundle.putBoolean("hasPermission", hasPermission);
        return bundle;
    }

    /**
     * 选择审批人
     *
     * @param ids        已选审批人
     * @param filterFlag 是否过滤当前用户
     */
    public static void startChooseApprove(Activity activity, ArrayList<String> ids, boolean filterFlag) {
        Intent intent = new Intent(activity, ApproverChangeActivity.class);
        intent.putStringArrayListExtra("ID", ids);
        intent.putExtra(WorkFlowValue.FILTER_FLAG, filterFlag);
        // The picker's answer arrives in the caller's onActivityResult, with
        // RESULT_CODE_APPROVE_CHOOSE as the request code.
        activity.startActivityForResult(intent, WorkFlowManager.RESULT_CODE_APPROVE_CHOOSE);
    }

    /**
     * 审批节点转为上传的节点列表
     */
    public static List<NodeListUploadBean> getmNodeListUploadBeenList(List<FlowQueryNodeBean> nodes) {
        List<NodeListUploadBean> list = new ArrayList<>();
        // Null input yields an empty list. Otherwise there is one bean per node, in order, each
        // carrying the node's default approver.
        if (nodes != null) {
            for (FlowQueryNodeBean node : nodes) {
                list.add(new NodeListUploadBean(node.getNodeId(), node.getDefAuditUserId()));
            }
        }
        return list;
    }

    /**
     * 审批状态颜色：1 待审批，2 拒绝，3 通过
     */
    public static void setApproveTextColor(TextView textView, int auditResult) {
        int color;
        switch (auditResult) {
            case WorkFlowValue.APPROVE_TYPE_REFUSE:
                color = R.color.ui_approval_refuse;
                break;
            case WorkFlowValue.APPROVE_TYPE_AGREE:
                color = R.color.ui_approval_pass;
                break;
            // Any value other than refuse or agree, whether pending or unknown, gets the waiting
            // colour.
            default:
                color = R.color.ui_approval_wait;
                break;
        }
        textView.setTextColor(UIUtil.getColor(color));
    }
}
