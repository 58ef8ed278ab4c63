/*
 * Represents one row of a machine-cost list as Gson maps it from JSON. Private fields sit behind
 * getter and setter pairs, plus two public fields that are read directly.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class MachineListItemBean {

    @SerializedName("machineWorkMode")
    private int machineWorkMode;

    @SerializedName("machineName")
    private String machineName;

    /**
     * machineNumber is kept as a string as it arrives, so parse it before doing arithmetic.
     */
    @SerializedName("machineNumber")
    private String machineNumber;

    @SerializedName("supplierName")
    private String supplierName;

    @SerializedName("projectName")
    private String projectName;

    @SerializedName("state")
    private int state;

    @SerializedName("costMachineId")
    private String costMachineId;

    @SerializedName("assignUserId")
    private String assignUserId;

    @SerializedName("createUserId")
    private String createUserId;
    /**
     * stateResult is read from its own key, separate from state, and each has its own accessor
     * pair.
     */
    @SerializedName("stateResult")
    private int stateResult;


    /**
     * The JSON key machineSumCost is stored in a field named sumCost, so code and JSON use
     * different names for the same amount. It stays a string and has no accessor.
     */
    @SerializedName("machineSumCost")
    public String sumCost;

    /**
     * personType is public with no accessors and stays 0 when the key is missing.
     */
    @SerializedName("personType")
    public int personType;

    public int getStateResult() {
        return stateResult;
    }

    public void setStateResult(int stateResult) {
        this.stateResult = stateResult;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getMachineWorkMode() {
        return machineWorkMode;
    }

    public void setMachineWorkMode(int machineWorkMode) {
        this.machineWorkMode = machineWorkMode;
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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * costMachineId is kept as a string and is null when the response has no such key.
     */
    public String getCostMachineId() {
        return costMachineId;
    }

    public void setCostMachineId(String costMachineId) {
        this.costMachineId = costMachineId;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
