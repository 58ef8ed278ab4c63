/*
 * Models a labour summary as returned in JSON: totals for one supplier and team at the top, then a
 * list with one entry per business day, each holding that day's worker counts and money. All
 * fields are public and read directly. The nested classes are static, so Gson can create them
 * without an enclosing instance.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 人工汇总
 */

public class ArtificialSummaryBean {

    @SerializedName("sumWorkHours")
    public String sumWorkHours;                                                   //  总工时
    @SerializedName("supplierName")
    public String supplierName;                                                   // 供应商名称
    @SerializedName("teamName")
    public String teamName;                                                       //    班组用工公司名称
    @SerializedName("workTypeName")
    public String workTypeName;                                                   //    用工方式名称
    @SerializedName("summarySheetDetailList")
    public List<SummarySheetDetailListBean> summarySheetDetailList;               //     每日汇总数据

    public static class SummarySheetDetailListBean {

        @SerializedName("projectId")
        public String projectId;
        /**
         * Unlike the text fields around it, workType is an int: Gson accepts a JSON number here
         * and leaves 0 when the key is absent.
         */
        @SerializedName("workType")
        public int workType;
        @SerializedName("businessDate")
        public String businessDate;                                                      // 日期
        @SerializedName("sumWorkingHours")
        public String sumWorkingHours;
        /**
         * Holds the single-day detail for this entry; it repeats businessDate, and nothing here
         * checks that the two dates agree.
         */
        @SerializedName("oneDaySummarySheetDetail")
        public OneDaySummarySheetDetailBean oneDaySummarySheetDetail;
        @SerializedName("supplierId")
        public String supplierId;

        public static class OneDaySummarySheetDetailBean {

            @SerializedName("businessDate")
            public String businessDate;                                       // 日期
            @SerializedName("generalNumber")
            public String generalNumber;                                     // 普通工数量
            @SerializedName("mechanicNumber")
            public String mechanicNumber;                                   //  技工数量
            @SerializedName("sumEstimateMoney")
            public String sumEstimateMoney;                                 // 预估金额
            @SerializedName("sumCost")
            public String sumCost;                                          //   花费总金额
        }
    }
}
