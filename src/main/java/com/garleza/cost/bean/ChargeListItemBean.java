/*
 * Holds one row of a fee list as Gson maps it from JSON. All fields are public, and businessDate
 * also has a getter and setter pair over the same field, so both ways of access see the same
 * value.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class ChargeListItemBean {

    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("costType")
    public int costType;
    @SerializedName("feeSumMoney")
    public String feeSumMoney;
    @SerializedName("projectFeeId")
    public String projectFeeId;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("stateResult")
    public int stateResult;

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }
}
