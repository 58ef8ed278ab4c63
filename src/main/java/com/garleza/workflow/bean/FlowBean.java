/*
 * Gson maps a workflow definition from JSON into this bean. It holds a fixed-rule path, whose
 * flowQueryNode list gives the nodes directly, and a dynamic-rule path, whose flowQueryRule list
 * holds rules that each keep their own node list. Int type codes sit beside their display names.
 * Getters and setters only pass fields through, so the lists handed out and stored are the same
 * objects, not copies.
 */
package com.garleza.workflow.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 工作流
 */
public class FlowBean {
    // 固定规则方式
    @SerializedName("flowAuditType")
    private int flowAuditType;
    @SerializedName("flowAuditTypeName")
    private String flowAuditTypeName;
    // 工作流定义id
    @SerializedName("flowDefId")
    private String flowDefId;
    @SerializedName("flowId")
    private String flowId;
    // 工作流名称
    @SerializedName("flowName")
    private String flowName;
    // 工作流规则类型
    @SerializedName("flowRuletype")
    private int flowRuletype;
    // 工作流规则类型
    @SerializedName("flowRuletypeName")
    private String flowRuletypeName;
    // 固定审核人等级
    @SerializedName("flowQueryNode")
    private List<FlowQueryNodeBean> flowQueryNode;
    // 动态规则
    @SerializedName("flowQueryRule")
    private List<FlowQueryRuleBean> flowQueryRule;

    /**
     * The JSON key is fixed by the annotation, so the field can be renamed freely, but changing
     * the annotation string breaks the mapping.
     */
    @SerializedName("flowCondtionType")
    private int flowCondtionType;

    @SerializedName("cid")
    private String cid;

    /**
     * The int fields default to 0 when the JSON omits them, so a 0 here cannot be told apart from
     * a missing value.
     */
    public int getFlowAuditType() {
        return flowAuditType;
    }

    public void setFlowAuditType(int flowAuditType) {
        this.flowAuditType = flowAuditType;
    }

    public String getFlowAuditTypeName() {
        return flowAuditTypeName;
    }

    public void setFlowAuditTypeName(String flowAuditTypeName) {
        this.flowAuditTypeName = flowAuditTypeName;
    }

    public String getFlowDefId() {
        return flowDefId;
    }

    public void setFlowDefId(String flowDefId) {
        this.flowDefId = flowDefId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public int getFlowRuletype() {
        return flowRuletype;
    }

    public void setFlowRuletype(int flowRuletype) {
        this.flowRuletype = flowRuletype;
    }

    public String getFlowRuletypeName() {
        return flowRuletypeName;
    }

    public void setFlowRuletypeName(String flowRuletypeName) {
        this.flowRuletypeName = flowRuletypeName;
    }

    /**
     * No initializer is set, so this returns null when the JSON has no flowQueryNode key. Check
     * for null before iterating.
     */
    public List<FlowQueryNodeBean> getFlowQueryNode() {
        return flowQueryNode;
    }

    public void setFlowQueryNode(List<FlowQueryNodeBean> flowQueryNode) {
        this.flowQueryNode = flowQueryNode;
    }

    /**
     * Also null when the JSON has no flowQueryRule key.
     */
    public List<FlowQueryRuleBean> getFlowQueryRule() {
        return flowQueryRule;
    }

    public void setFlowQueryRule(List<FlowQueryRuleBean> flowQueryRule) {
        this.flowQueryRule = flowQueryRule;
    }

    public int getFlowCondtionType() {
        return flowCondtionType;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setFlowCondtionType(Integer flowCondtionType) {
        this.flowCondtionType = flowCondtionType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
