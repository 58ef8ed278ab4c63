/*
 * Query parameters for querySettlementList, naming the company, contract, user and clearance state
 * to filter by.
 */
package com.garleza.compact.clearcompact.bean;

import com.google.gson.annotations.SerializedName;

public class CompactClearInfoUploadBean {
    @SerializedName("companyId")
    public String companyId;//用户所属公司id
    @SerializedName("contractId")
    public String contractId;//合同id
    @SerializedName("createUserId")
    public String createUserId;//用户id
    @SerializedName("settlementState")
    public int settlementState;//清场状态
}
