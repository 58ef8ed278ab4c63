/*
 * Represents one row of a material-cost list as Gson maps it from JSON, with private fields behind
 * getter and setter pairs. Amounts and quantities stay strings here, unlike the material estimate
 * detail, which holds them as doubles.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class MaterialListItemBean {

    /**
     * The total is a string, so parse it before summing rows and allow for null.
     */
    @SerializedName("materialSumCost")
    private String materialSumCost;

    @SerializedName("costCode")
    private String costCode;

    @SerializedName("supplierName")
    private String supplierName;

    @SerializedName("costType")
    private int costType;

    @SerializedName("projectName")
    private String projectName;

    @SerializedName("costTypeName")
    private String costTypeName;

    @SerializedName("materialName")
    private String materialName;

    /**
     * Gson matches keys case-sensitively, so the key State fills this field through getState and
     * setState, while the lowercase key state fills SState through getSState and setSState. The
     * two can differ, so callers must pick the accessor for the key they mean.
     */
    @SerializedName("State")
    private int State;

    @SerializedName("state")
    private int SState;

    @SerializedName("costMaterialId")
    private String costMaterialId;

    /**
     * materialNumber is a string and pairs with materialUnit, and both are null when their keys
     * are missing.
     */
    @SerializedName("materialNumber")
    private String materialNumber;

    @SerializedName("materialUnit")
    private String materialUnit;

    /**
     * stateResult is a third status key, separate from both State and state.
     */
    @SerializedName("stateResult")
    private int stateResult;

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public int getCostType() {
        return costType;
    }

    public int getSState() {
        return SState;
    }

    public void setSState(int SState) {
        this.SState = SState;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public int getState() {
        return State;
    }

    /**
     * The parameter state differs from the field State only by case, so the unqualified assignment
     * writes the uppercase field.
     */
    public void setState(int state) {
        State = state;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCostMaterialId() {
        return costMaterialId;
    }

    public void setCostMaterialId(String costMaterialId) {
        this.costMaterialId = costMaterialId;
    }

    public String getMaterialSumCost() {
        return materialSumCost;
    }

    public void setMaterialSumCost(String materialSumCost) {
        this.materialSumCost = materialSumCost;
    }

    public int getStateResult() {
        return stateResult;
    }

    public void setStateResult(int stateResult) {
        this.stateResult = stateResult;
    }
}
