/*
 * Gson-mapped rule with begin time, end time and week days kept as strings, plus an int open flag.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

public class LocationRuleBean {

    @SerializedName("beginTime")
    public String beginTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("isOpen")
    public int isOpen;
    @SerializedName("weekDays")
    public String weekDays;
}
