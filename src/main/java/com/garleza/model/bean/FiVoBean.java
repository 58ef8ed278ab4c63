/*
 * Serializable flow-instance record that Gson fills from JSON, with each field bound to the key
 * named in its SerializedName. Several fields are typed Object, so their runtime class depends on
 * the JSON value Gson meets, and nodeInstanceList nests NodeInstanceListBean entries. The
 * accessors only read and write fields, with no conversion or checks, and the list getter hands
 * back the stored list itself, not a copy.
 */
package com.garleza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FiVoBean implements Serializable {

    /**
     * Keep this value stable, or serialized copies written earlier will no longer deserialize.
     */
    private static final long serialVersionUID = -6546136054618247794L;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createTime")
    private String createTime;
    /**
     * Declared as Object, so Gson stores a String, Double, Boolean, LinkedTreeMap or list
     * depending on the JSON value, and null when the key is absent or null; cast with care.
     */
    @SerializedName("dataPkColumn")
    private Object dataPkColumn;
    @SerializedName("dataPkId")
    private String dataPkId;
    @SerializedName("dataTable")
    private Object dataTable;
    /**
     * Primitive int fields such as this one read 0 when the key is missing, which cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("flowAuditType")
    private int flowAuditType;
    @SerializedName("flowConditionType")
    private int flowConditionType;
    @SerializedName("flowDefId")
    private String flowDefId;
    @SerializedName("flowName")
    private String flowName;
    /**
     * flowState holds the numeric state; flowStateName carries its text separately and is not
     * derived from it here.
     */
    @SerializedName("flowState")
    private int flowState;
    @SerializedName("flowStateName")
    private String flowStateName;
    @SerializedName("flowType")
    private int flowType;
    @SerializedName("instanceId")
    private String instanceId;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("nextNodeUserId")
    private String nextNodeUserId;
    @SerializedName("nextNodeUserName")
    private String nextNodeUserName;
    /**
     * Like the other Object fields, a JSON number here comes back as a Double, so 3 arrives as
     * 3.0.
     */
    @SerializedName("ruleExp")
    private Object ruleExp;
    @SerializedName("ruleId")
    private String ruleId;
    @SerializedName("ruleOrderNum")
    private Object ruleOrderNum;
    @SerializedName("ruleType")
    private Object ruleType;
    @SerializedName("versionId")
    private Object versionId;
    /**
     * Java serialization of this bean requires every element of this list, and every value held in
     * the Object fields, to be Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    @SerializedName("nodeInstanceList")
    private List<NodeInstanceListBean> nodeInstanceList;

    public Object getDataPkColumn() {
        return dataPkColumn;
    }

    public void setDataPkColumn(Object dataPkColumn) {
        this.dataPkColumn = dataPkColumn;
    }

    public String getDataPkId() {
        return dataPkId;
    }

    public void setDataPkId(String dataPkId) {
        this.dataPkId = dataPkId;
    }

    public Object getDataTable() {
        return dataTable;
    }

    public void setDataTable(Object dataTable) {
        this.dataTable = dataTable;
    }

    public int getFlowAuditType() {
        return flowAuditType;
    }

    public void setFlowAuditType(int flowAuditType) {
        this.flowAuditType = flowAuditType;
    }

    public int getFlowConditionType() {
        return flowConditionType;
    }

    public void setFlowConditionType(int flowConditionType) {
        this.flowConditionType = flowConditionType;
    }

    public String getFlowDefId() {
        return flowDefId;
    }

    public void setFlowDefId(String flowDefId) {
        this.flowDefId = flowDefId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public int getFlowState() {
        return flowState;
    }

    public void setFlowState(int flowState) {
        this.flowState = flowState;
    }

    public String getFlowStateName() {
        return flowStateName;
    }

    public void setFlowStateName(String flowStateName) {
        this.flowStateName = flowStateName;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getNextNodeUserId() {
        return nextNodeUserId;
    }

    public void setNextNodeUserId(String nextNodeUserId) {
        this.nextNodeUserId = nextNodeUserId;
    }

    public String getNextNodeUserName() {
        return nextNodeUserName;
    }

    public void setNextNodeUserName(String nextNodeUserName) {
        this.nextNodeUserName = nextNodeUserName;
    }

    public Object getRuleExp() {
        return ruleExp;
    }

    public void setRuleExp(Object ruleExp) {
        this.ruleExp = ruleExp;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public Object getRuleOrderNum() {
        return ruleOrderNum;
    }

    public void setRuleOrderNum(Object ruleOrderNum) {
        this.ruleOrderNum = ruleOrderNum;
    }

    public Object getRuleType() {
        return ruleType;
    }

    public void setRuleType(Object ruleType) {
        this.ruleType = ruleType;
    }

    public Object getVersionId() {
        return versionId;
    }

    public void setVersionId(Object versionId) {
        this.versionId = versionId;
    }

    /**
     * Returns the stored list reference, so adding or removing entries changes this bean; it is
     * null if the JSON had no such key.
     */
    public List<NodeInstanceListBean> getNodeInstanceList() {
        return nodeInstanceList;
    }

    /**
     * Stores the given list without copying, so later changes by the caller show through here.
     */
    public void setNodeInstanceList(List<NodeInstanceListBean> nodeInstanceList) {
        this.nodeInstanceList = nodeInstanceList;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * createTime is kept as the raw string from JSON; no date parsing happens in this class.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
