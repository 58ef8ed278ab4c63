/*
 * Contract header shown above the clearance list, delivered to initContractInfo after
 * queryContractDetailById. Gson fills each field from its SerializedName key; totals stay strings
 * while states, contract type and the approval flag are ints, with stateName and balanceStateName
 * giving display text.
 */
package com.garleza.compact.clearcompact.bean;

import com.google.gson.annotations.SerializedName;

public class CompactInfoBean {

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("noPayTotal")
    public String noPayTotal;              //累计未付款合同额
    @SerializedName("payTotal")
    public String payTotal;
    @SerializedName("settlementMoney")
    public String settlementMoney;
    /**
     * Settlement state of the contract, kept apart from state and balanceState below.
     */
    @SerializedName("settlementState")
    public int settlementState;
    @SerializedName("state")
    public int state;
    /**
     * Numeric clearance state whose display text is balanceStateName.
     */
    @SerializedName("balanceState")
    public int balanceState;

    /**
     * 清场状态名称
     */
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("contractType")
    public int contractType;
    @SerializedName("sumTotal")
    public String sumTotal;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("aprovalFlag")
    public int aprovalFlag;

}
