/*
 * One row of a contract's clearance settlement list, read by Gson and shown by
 * CompactClearInfoAdapter. Amounts stay strings for the money formatters, and the int state drives
 * the label colour.
 */
package com.garleza.compact.clearcompact.bean;

import com.google.gson.annotations.SerializedName;

public class CompactClearInfoListBean {

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("settlementId")
    public String settlementId;
    @SerializedName("settlementMoney")
    public String settlementMoney;//结算金额
    @SerializedName("difference")
    public String difference;//差额
    @SerializedName("settlementState")
    public int settlementState;//清场状态
    @SerializedName("settlementStateName")
    public String settlementStateName;//清场状态名称
    @SerializedName("sumTotal")
    public String sumTotal;
}
