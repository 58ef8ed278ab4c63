/*
 * Gson model of one material cost row, listed in PcCostBean.matrialCostVo. The quantity
 * materialNumber and the costType code are ints that default to 0 when absent, and materialUnit
 * holds the unit text.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcMaterialListBean {
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("materialNumber")
    public int materialNumber;
    @SerializedName("costType")
    public int costType;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("costAmount")
    public double costAmount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("costMaterialId")
    public String costMaterialId;
}
