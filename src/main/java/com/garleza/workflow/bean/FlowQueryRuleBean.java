/*
 * Holds one dynamic workflow rule, made of a rule number, an id and an expression string, plus the
 * nodes that apply under it. It is kept Serializable for Java serialization.
 */
package com.garleza.workflow.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 工作流规则
 */
public class FlowQueryRuleBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized rules readable after compatible class changes.
     */
    private static final long serialVersionUID = -7074792301825394249L;
    // 规则编号
    @SerializedName("ruleNum")
    private long ruleNum;
    // 规则id
    @SerializedName("ruleId")
    private String ruleId;
    // 规则语句
    @SerializedName("ruleExp")
    private String ruleExp;
    // 工作流节点
    private List<FlowQueryNodeBean> flowQueryNode = new ArrayList<>();

    public long getRuleNum() {
        return ruleNum;
    }

    /**
     * The Long argument is unboxed into the long field, so passing null throws
     * NullPointerException.
     */
    public void setRuleNum(Long ruleNum) {
        this.ruleNum = ruleNum;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleExp() {
        return ruleExp;
    }

    public void setRuleExp(String ruleExp) {
        this.ruleExp = ruleExp;
    }

    public List<FlowQueryNodeBean> getFlowQueryNode() {
        return flowQueryNode;
    }

    public void setFlowQueryNode(List<FlowQueryNodeBean> flowQueryNode) {
        this.flowQueryNode = flowQueryNode;
    }
}
