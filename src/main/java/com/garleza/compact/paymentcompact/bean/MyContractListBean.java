/*
 * Gson target for one contract list row, with ids, names, dates, settlement values and state codes
 * paired with labels. It holds data only.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 我的合同-列表
 */
public class MyContractListBean {

    /**
     * The annotation must keep the key aprovalFlag exactly as written. Any other spelling leaves
     * this field at 0.
     */
    @SerializedName("aprovalFlag")
    public int aprovalFlag;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;

    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;

    @SerializedName("contractDate")
    public String contractDate;

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("contractType")
    public int contractType;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * All money values here (noPayTotal, payTotal, settlementMoney and sumTotal) are doubles,
     * unlike the string amounts in CompactPaymentListBean.
     */
    @SerializedName("noPayTotal")
    public double noPayTotal;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("payTotal")
    public double payTotal;
    @SerializedName("settlementMoney")
    public double settlementMoney;
    @SerializedName("settlementState")
    public int settlementState;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("sumTotal")
    public double sumTotal;


}
