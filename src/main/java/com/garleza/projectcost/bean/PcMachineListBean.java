/*
 * Gson model of one machine cost row, listed in PcCostBean.machineCostVo. It carries an int work
 * mode, the amount, the creator and the creation time.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcMachineListBean {
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("machineWorkMode")
    public int machineWorkMode;
    @SerializedName("machineName")
    public String machineName;
    @SerializedName("costAmount")
    public double costAmount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("costMachineId")
    public String costMachineId;
}
