/*
 * Gson model of one personnel cost row, listed in PcCostBean.personCostVo. It carries a work type
 * name, an int workMode that defaults to 0, the amount and the creator.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcPersonListBean {
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("workTypeName")
    public String workTypeName;
    @SerializedName("costPersonnelId")
    public String costPersonnelId;
    @SerializedName("workMode")
    public int workMode;
    @SerializedName("costAmount")
    public double costAmount;
    @SerializedName("createTime")
    public String createTime;
}
