/*
 * Gson model of the cost summary for one report date. It holds one PcCostListBean per category
 * (machine, person, fee, material), the sumCost total and a paged list of per-project records.
 * Both PcMainContract.View.initHeader and PcProjectDetailContract.View.initProjectDetail receive
 * it.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.BaseListResponse;

public class PcMainBean {
    @SerializedName("machine")
    public PcCostListBean machine;
    @SerializedName("person")
    public PcCostListBean person;
    @SerializedName("fee")
    public PcCostListBean fee;
    @SerializedName("material")
    public PcCostListBean material;
    @SerializedName("reportDate")
    public String reportDate;
    @SerializedName("sumCost")
    public double sumCost;
    @SerializedName("projectList")
    public BaseListResponse<RecordListBean> projectList;

    /**
     * One project's row in projectList. It identifies the project by id and name next to its cost
     * amount and its percent share, which is text rather than a number.
     */
    public static class RecordListBean {
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("projectId")
        public String projectId;
        @SerializedName("percent")
        public String percent;
        @SerializedName("costAmount")
        public double costAmount;
    }
}
