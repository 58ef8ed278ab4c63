/*
 * Models the detail of a machine cost form as received in JSON: the form's own fields plus two
 * lists, one of machine detail rows and one of scheduling type options. Most fields are private
 * with a getter and setter, while otherFee, useRemark, estimateMoney and the three schedule fields
 * are public and have no accessors. Gson maps by field, not by method, so that split makes no
 * difference to parsing; it only decides how callers reach a value. Nothing is checked or
 * computed.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 机械单 详细数据接口信息
 */

public class MachineAddDetailResponseBean {

    /**
     * Rows of the machine detail list; the getter returns this same list, so a caller that edits
     * it edits the bean.
     */
    @SerializedName("mcCostMachineDetailList")
    private List<MachineDetailListBean> mcCostMachineDetailList;

    /**
     * Scheduling type choices sent with the form; null when the JSON has no schedulingTypeList
     * key.
     */
    @SerializedName("schedulingTypeList")
    private List<SchedulingTypeListBean> schedulingTypeList;

    public List<MachineDetailListBean> getMcCostMachineDetailList() {
        return mcCostMachineDetailList;
    }

    public void setMcCostMachineDetailList(List<MachineDetailListBean> mcCostMachineDetailList) {
        this.mcCostMachineDetailList = mcCostMachineDetailList;
    }

    public List<SchedulingTypeListBean> getSchedulingTypeList() {
        return schedulingTypeList;
    }

    public void setSchedulingTypeList(List<SchedulingTypeListBean> schedulingTypeList) {
        this.schedulingTypeList = schedulingTypeList;
    }

    /**
     * These fields follow the accessors for the two lists; Gson does not depend on declaration
     * order, so they map the same wherever they sit.
     */
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("assignUserId")
    private String assignUserId;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("costMachineId")
    private String costMachineId;
    @SerializedName("balanceDesc")
    private String balanceDesc;
    /**
     * Price, number, sum cost and estimate are strings; no method here derives machineSumCost from
     * machinePrice and machineNumber, so the value held is exactly what was parsed or set.
     */
    @SerializedName("machinePrice")
    private String machinePrice;
    @SerializedName("balanceUser")
    private String balanceUser;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("machineName")
    private String machineName;
    @SerializedName("state")
    private String state;
    @SerializedName("balanceUserId")
    private String balanceUserId;
    @SerializedName("supplierId")
    private String supplierId;
    /**
     * Object type: Gson turns a JSON object into a generic map, an array into a list, a number
     * into a Double and text into a String, so callers must check the runtime type before casting.
     */
    @SerializedName("signature")
    private Object signature;
    @SerializedName("machineNumber")
    private String machineNumber;
    @SerializedName("costCode")
    private String costCode;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("machineSumCost")
    private String machineSumCost;
    /**
     * The only int field of the form: Gson reads a JSON number, or a quoted whole number such as
     * "1", into it, leaves 0 when the key is missing or null, and fails the whole parse on text
     * that is not a number.
     */
    @SerializedName("finishFlag")
    private int finishFlag;
    @SerializedName("companySchedulingType")
    private String companySchedulingType;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("machineWorkMode")
    private String machineWorkMode;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("createUserId")
    private String createUserId;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("estimateMoney")
    public String estimateMoney;
    /**
     * Like signature, an Object that takes whatever JSON type arrives; getBalanceTime hands it
     * back unconverted.
     */
    @SerializedName("balanceTime")
    private Object balanceTime;

    /**
     * Each of the three is mapped on its own; nothing ties scheduleId to rootScheduleId or checks
     * that the root name matches the root id.
     */
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("scheduleId")
    public String scheduleId;

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getBalanceDesc() {
        return balanceDesc;
    }

    public void setBalanceDesc(String balanceDesc) {
        this.balanceDesc = balanceDesc;
    }

    public Object getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Object balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getBalanceUser() {
        return balanceUser;
    }

    public void setBalanceUser(String balanceUser) {
        this.balanceUser = balanceUser;
    }

    public String getBalanceUserId() {
        return balanceUserId;
    }

    public void setBalanceUserId(String balanceUserId) {
        this.balanceUserId = balanceUserId;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanySchedulingType() {
        return companySchedulingType;
    }

    public void setCompanySchedulingType(String companySchedulingType) {
        this.companySchedulingType = companySchedulingType;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostMachineId() {
        return costMachineId;
    }

    public void setCostMachineId(String costMachineId) {
        this.costMachineId = costMachineId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the raw int flag; its meaning is not decided here, and 0 may mean either a 0 that
     * was sent or an absent key.
     */
    public int getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(int finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public String getMachinePrice() {
        return machinePrice;
    }

    public void setMachinePrice(String machinePrice) {
        this.machinePrice = machinePrice;
    }

    public String getMachineSumCost() {
        return machineSumCost;
    }

    public void setMachineSumCost(String machineSumCost) {
        this.machineSumCost = machineSumCost;
    }

    public String getMachineWorkMode() {
        return machineWorkMode;
    }

    public void setMachineWorkMode(String machineWorkMode) {
        this.machineWorkMode = machineWorkMode;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the stored value as is, possibly a map or list built by Gson; casting it to a
     * specific class fails unless the JSON had that shape.
     */
    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
