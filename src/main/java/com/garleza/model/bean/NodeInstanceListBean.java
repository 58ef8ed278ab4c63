/*
 * Carries one node of an approval chain: its auditor, outcome code, remark, time and signature
 * image address. The class has no setters and no constructor that sets values, so they must be
 * filled in from outside it.
 */
package com.garleza.model.bean;

import java.io.Serializable;

/**
 * 审批节点，auditResult：1 待审批，2 拒绝，3 通过；nextNodeInstanceId 为 0 表示最后一个节点
 */
public class NodeInstanceListBean implements Serializable {

    /**
     * Public with no getter, so callers read it directly.
     */
    public long nextNodeInstanceId;
    private String auditUserId;
    private String auditUserName;
    private int auditResult;
    private String auditDesc;
    private String auditTime;
    private String auditSignUrl;

    public String getAuditUserId() {
        return auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public int getAuditResult() {
        return auditResult;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditSignUrl() {
        return auditSignUrl;
    }
}
