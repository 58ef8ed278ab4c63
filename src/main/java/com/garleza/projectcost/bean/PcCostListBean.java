/*
 * Gson model of one cost category, holding its amount and its percent share, which is kept as a
 * string.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcCostListBean {
    @SerializedName("percent")
    public String percent;
    @SerializedName("costAmount")
    public double costAmount;
}
