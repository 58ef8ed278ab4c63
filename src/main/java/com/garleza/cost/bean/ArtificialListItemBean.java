/*
 * Represents one row of a labour-cost list as Gson fills it from JSON, with private fields reached
 * through getter and setter pairs. Gson writes the private fields directly by reflection, so the
 * setters matter only to code that builds or edits rows by hand.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class ArtificialListItemBean {

    @SerializedName("workMode")
    private int workMode;

    /**
     * Worker counts are kept as strings as they arrive, so parse them before comparing or adding
     * them.
     */
    @SerializedName("mechanicNumber")
    private String mechanicNumber;

    @SerializedName("generalNumber")
    private String generalNumber;

    @SerializedName("supplierName")
    private String supplierName;

    @SerializedName("projectName")
    private String projectName;

    @SerializedName("state")
    private int state;

    @SerializedName("assignUserId")
    private String assignUserId;

    @SerializedName("createUserId")
    private String createUserId;

    /**
     * stateResult comes from its own key, separate from state, and has its own accessor pair.
     */
    @SerializedName("stateResult")
    private int stateResult;

    @SerializedName("costPersonnelId")
    private String costPersonnelId;

    /**
     * sumCost and personType are public and have no accessors, so callers read and write them
     * directly.
     */
    @SerializedName("sumCost")
    public String sumCost;

    @SerializedName("personType")
    public int personType;

    public int getStateResult() {
        return stateResult;
    }

    public void setStateResult(int stateResult) {
        this.stateResult = stateResult;
    }

    public String getCostPersonnelId() {
        return costPersonnelId;
    }

    public void setCostPersonnelId(String costPersonnelId) {
        this.costPersonnelId = costPersonnelId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public String getMechanicSumCost() {
        return mechanicNumber;
    }

    public void setMechanicSumCost(String mechanicSumCost) {
        this.mechanicNumber = mechanicSumCost;
    }

    public String getGeneralNumber() {
        return generalNumber;
    }

    public void setGeneralNumber(String generalNumber) {
        this.generalNumber = generalNumber;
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

    public String getMechanicNumber() {
        return mechanicNumber;
    }

    public void setMechanicNumber(String mechanicNumber) {
        this.mechanicNumber = mechanicNumber;
    }

    /**
     * The setter for assignUserId sits after the createUserId accessors. Both ids are plain
     * strings copied from the JSON and are null when their keys are missing.
     */
    public String getAssignUserId() {
        return assignUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

}
