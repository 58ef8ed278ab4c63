/*
 * Reads a machine work summary from JSON: the top level holds totals for one machine and supplier,
 * and the nested list holds per-date rows. Hours and money arrive as Strings, so any sum or
 * comparison needs parsing first.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 机械按分包班组汇总
 */
public class MachineSummaryBean {

    /**
     * machineName : 机械名称
     * machineSumWorkHours : 28.0
     * machineSummarySheetDetail : []
     * projectName : 工程名称
     * supplierName : 供应商名称
     */

    @SerializedName("machineName")
    public String machineName;
    @SerializedName("machineSumWorkHours")
    public String machineSumWorkHours;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("supplierName")
    public String supplierName;
    /**
     * Null when the key is missing; otherwise each element becomes a
     * MachineSummarySheetDetailBean.
     */
    @SerializedName("machineSummarySheetDetail")
    public List<MachineSummarySheetDetailBean> machineSummarySheetDetail;

    /**
     * Static, so Gson can create it without an enclosing MachineSummaryBean instance.
     */
    public static class MachineSummarySheetDetailBean {
        /**
         * businessDate : 2017-11-11
         * machineSumWorkingHours : 5.0
         * sumEstimateMoney : 28534.21
         */

        @SerializedName("businessDate")
        public String businessDate;
        @SerializedName("machineSumWorkingHours")
        public String machineSumWorkingHours;
        @SerializedName("projectId")
        public String projectId;
        @SerializedName("sumEstimateMoney")
        public String sumEstimateMoney;
        @SerializedName("supplierId")
        public String supplierId;
    }
}
