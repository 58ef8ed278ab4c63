/*
 * Holds one row of the digestion query result as Gson fills it from JSON. It mixes private fields
 * behind accessors with a few public fields that are read directly. Fields for cost type,
 * supplier, mode, worker counts and several status keys sit side by side. Any key absent from a
 * given response leaves its field at 0 or null.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 消化查询bean
 */
public class CostConvertBean {

    @SerializedName("costCode")
    private String costCode;

    /**
     * Gson matches keys case-sensitively, so the JSON key State fills this field, read through
     * getState, while the lowercase key state fills sstate, read through getSstate. The two fields
     * can hold different values.
     */
    @SerializedName("State")
    private int State;

    /**
     * sumCost and personType are public with no accessors, unlike the private fields around them.
     */
    @SerializedName("sumCost")
    public String sumCost;

    @SerializedName("personType")
    public int personType;

    @SerializedName("title")
    private String title;

    @SerializedName("costType")
    private int costType;

    @SerializedName("assignUserId")
    private String assignUserId;

    @SerializedName("createUserId")
    private String createUserId;

    @SerializedName("workersAndNum")
    private String workersAndNum;

    @SerializedName("mode")
    private String mode;

    @SerializedName("flag")
    private int flag;

    @SerializedName("supplierName")
    private String supplierName;

    /**
     * This field is reached only through getSstate and setSstate, and code calling getState gets
     * the other field.
     */
    @SerializedName("state")
    private int sstate;

    @SerializedName("stateResult")
    private int stateResult;

    @SerializedName("nextUseId")
    private String nextUseId;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getStateResult() {
        return stateResult;
    }

    public void setStateResult(int stateResult) {
        this.stateResult = stateResult;
    }

    public int getSstate() {
        return sstate;
    }

    public void setSstate(int sstate) {
        this.sstate = sstate;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getWorkersAndNum() {
        return workersAndNum;
    }

    public void setWorkersAndNum(String workersAndNum) {
        this.workersAndNum = workersAndNum;
    }

    public int getState() {
        return State;
    }

    /**
     * The parameter is lowercase state while the field is State, so the assignment needs no this
     * prefix and writes the uppercase field.
     */
    public void setState(int state) {
        State = state;
    }

    public String getNextUseId() {
        return nextUseId;
    }

    public void setNextUseId(String nextUseId) {
        this.nextUseId = nextUseId;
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

    /**
     * test has no SerializedName annotation, so Gson maps it from a JSON key named exactly test,
     * and it has no accessors.
     */
    public String test;

}
