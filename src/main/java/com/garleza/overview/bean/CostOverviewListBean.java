/*
 * Holds one row of the cost-overview list as Gson fills it, each field matched to the JSON key
 * named in its annotation.
 */
package com.garleza.overview.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 四大成本列表
 */
public class CostOverviewListBean {

    @SerializedName("id")
    public String id;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("projectId")
    public String projectId;
    /**
     * Boxed Integer, so a missing or null JSON value stays null rather than becoming 0.
     */
    @SerializedName("workMode")
    public Integer workMode;
    @SerializedName("workModeName")
    public String workModeName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("costType")
    public Integer costType;
    @SerializedName("costTypeName")
    public String costTypeName;
    @SerializedName("projectName")
    public String projectName;

}
