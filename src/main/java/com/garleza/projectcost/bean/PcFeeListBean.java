/*
 * Gson model of one fee cost row, the element type of PcCostBean.feeCostVo. The primitive type and
 * costAmount read as 0 when the JSON lacks them.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcFeeListBean {
    @SerializedName("type")
    public int type;
    @SerializedName("costAmount")
    public double costAmount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("projectFeeId")
    public String projectFeeId;
    @SerializedName("projectName")
    public String projectName;
}
