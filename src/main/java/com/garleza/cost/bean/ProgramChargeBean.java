/*
 * Plain Gson model of one charge record, with no behavior of its own and no Parcelable support.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class ProgramChargeBean {

    /**
     * billCount, invoiceType, feeType and state are ints that default to 0 when their keys are
     * absent, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("billCount")
    public int billCount;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("feeName")
    public String feeName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("payAccountId")
    public String payAccountId;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("feeType")
    public int feeType;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("feeTypeName")
    public String feeTypeName;
    @SerializedName("projectFeeId")
    public String projectFeeId;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("state")
    public int state;
    /**
     * feeTotal is a String here, while ProgramChargeDetailBean declares it a double, so copying a
     * value from one to the other needs converting.
     */
    @SerializedName("feeTotal")
    public String feeTotal;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("payAccount")
    public String payAccount;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("createTime")
    public String createTime;
}
