/*
 * Carries the fields of a labour cost change as public Gson-mapped strings, read and written
 * directly with no accessors or logic.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 人工费用修改
 */

public class ArtificialTimeUpdateBean {

    @SerializedName("projectId")
    public String projectId;
    /**
     * Prices, counts, sums and otherFee stay as text; the class does no arithmetic, so any
     * relation between price, number and sum cost must be kept by whoever fills it.
     */
    @SerializedName("mechanicPrice")
    public String mechanicPrice;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("generalSumCost")
    public String generalSumCost;
    @SerializedName("generalPrice")
    public String generalPrice;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("costPersonnelId")
    public String costPersonnelId;
    @SerializedName("mechanicNumber")
    public String mechanicNumber;
    @SerializedName("mechanicSumCost")
    public String mechanicSumCost;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("generalNumber")
    public String generalNumber;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("scheduleId")
    public String scheduleId;


}
