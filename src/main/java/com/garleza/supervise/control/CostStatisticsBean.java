/*
 * Holds one month's cost report as Gson maps it from JSON: a total, four category entries each
 * with an amount and a percent share kept as text, and the report month.
 */
package com.garleza.supervise.control;

import com.google.gson.annotations.SerializedName;

public class CostStatisticsBean {

    @SerializedName("sumCost")
    public double sumCost;
    @SerializedName("person")
    public CostListBean person;
    @SerializedName("machine")
    public CostListBean machine;
    @SerializedName("material")
    public CostListBean material;
    @SerializedName("fee")
    public CostListBean fee;
    @SerializedName("reportDate")
    public String reportDate;

    public static class CostListBean {

        @SerializedName("percent")
        public String percent;
        @SerializedName("costAmount")
        public double costAmount;
    }
}
