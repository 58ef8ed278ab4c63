/*
 * Gson target for one payment record, carrying the payer name, pay day, a serial number, a source
 * id and the organization alongside the usual contract and state fields. It holds data only.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 合同付款-列表
 */
public class CompactPaymentStatisticsBean {

    @SerializedName("attachCount")
    public int attachCount;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("contractPayId")
    public String contractPayId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * currentPayTotal and payTotal are doubles, so a missing key gives 0.0, which cannot be told
     * apart from a real zero amount.
     */
    @SerializedName("currentPayTotal")
    public double currentPayTotal;
    @SerializedName("orgId")
    public String orgId;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("payDay")
    public String payDay;
    @SerializedName("payName")
    public String payName;
    @SerializedName("payTotal")
    public double payTotal;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sn")
    public String sn;
    @SerializedName("sourceId")
    public String sourceId;
    /**
     * state is an int code whose label arrives separately in stateName.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;



}
