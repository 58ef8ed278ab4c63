/*
 * A Gson-serialized pair of a node id and an approver id, sent when a form is submitted; only the
 * approver id has a getter.
 */
package com.garleza.workflow.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 提交表单时的审批节点：节点 id 和该节点的审批人（手动添加的审批人节点 id 为 "0"）
 */
public class NodeListUploadBean {
    @SerializedName("nodeId")
    private String nodeId;
    @SerializedName("auditUserId")
    private String auditUserId;

    public NodeListUploadBean(String nodeId, String auditUserId) {
        this.nodeId = nodeId;
        this.auditUserId = auditUserId;
    }

    public String getAuditUserId() {
        return auditUserId;
    }
}
