/*
 * Holds a cost summary for a report date, split into person, machine, material and fee parts. Each
 * part pairs a numeric amount with its percent as text, and sumCost is a separate total.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class CostStatisticsBean {
    @SerializedName("person")
    public CostListBean person;
    @SerializedName("machine")
    public CostListBean machine;
    @SerializedName("material")
    public CostListBean material;
    @SerializedName("fee")
    public CostListBean fee;
    @SerializedName("sumCost")
    public double sumCost;
    @SerializedName("reportDate")
    public String reportDate;


    public static class CostListBean {

        @SerializedName("costAmount")
        public double costAmount;
        @SerializedName("percent")
        public String percent;
    }
}
