/*
 * Carries an update for one machine cost record, keyed by costMachineId, as public Gson-mapped
 * Strings with no logic; the caller sets the fields, and Gson writes each non-null one under its
 * key.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 计时更新提交bean
 */
public class MachineTimeUpdateBean {


    /**
     * machineNumber : 5
     * machinePrice : 8
     * machineSumCost : 9
     * otherFee : 90
     * useRemark : 214
     */

    @SerializedName("costMachineId")
    public String costMachineId;
    @SerializedName("machineName")
    public String machineName;
    @SerializedName("machineNumber")
    public String machineNumber;
    @SerializedName("estimateMoney")
    public String estimateMoney;
    @SerializedName("machinePrice")
    public String machinePrice;
    @SerializedName("machineSumCost")
    public String machineSumCost;
    /**
     * otherFee sits beside machineSumCost, but nothing here adds them, so any total that includes
     * it is worked out elsewhere.
     */
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("useRemark")
    public String useRemark;
}
