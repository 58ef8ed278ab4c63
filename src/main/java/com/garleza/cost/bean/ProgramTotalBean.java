/*
 * Gson model for a totals response: an overall fee total kept as a String, and a list of per-fee
 * entries whose own feeTotal is an int.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramTotalBean {

    @SerializedName("feeTotal")
    public String feeTotal;
    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean {

        @SerializedName("feeTotal")
        public int feeTotal;
        @SerializedName("businessDate")
        public String businessDate;
        @SerializedName("feeName")
        public String feeName;
        @SerializedName("projectFeeId")
        public String projectFeeId;
    }
}
