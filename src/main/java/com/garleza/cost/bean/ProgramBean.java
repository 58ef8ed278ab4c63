/*
 * Plain Gson model of one project record, with no behavior of its own. It does not implement
 * Parcelable, so it cannot be put into an Intent or Bundle as it is.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class ProgramBean {

    /**
     * Every field is a String, including projectCost, projectArea, projectLong and projectLat, so
     * numeric use needs parsing. Gson accepts a JSON number for these fields and keeps it as text.
     */
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("projectArea")
    public String projectArea;
    @SerializedName("projectCost")
    public String projectCost;
    @SerializedName("provinceCode")
    public String provinceCode;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("projectAdress")
    public String projectAdress;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectWorkUnit")
    public String projectWorkUnit;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("projectPm")
    public String projectPm;
    @SerializedName("projectLong")
    public String projectLong;
    @SerializedName("countyId")
    public String countyId;
    @SerializedName("countyName")
    public String countyName;
    @SerializedName("projectMonitUnit")
    public String projectMonitUnit;
    @SerializedName("projectDesignUnit")
    public String projectDesignUnit;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("projectPmMobile")
    public String projectPmMobile;
    @SerializedName("projectLat")
    public String projectLat;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("createTime")
    public String createTime;
}
