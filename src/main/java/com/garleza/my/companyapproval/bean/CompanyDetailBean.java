/*
 * Gson-mapped summary of one company: id, logo, name and counts of organisations and users, read
 * straight from public fields.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 我的企业信息
 */

public class CompanyDetailBean {

    /**
     * companyId : string
     * companyLogo : string
     * companyName : string
     * companyOrgCount : 0
     * companyUserCount : 0
     */

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyLogo")
    public String companyLogo;
    @SerializedName("companyName")
    public String companyName;
    /**
     * Both counts are ints, so a missing key reads as 0.
     */
    @SerializedName("companyOrgCount")
    public int companyOrgCount;
    @SerializedName("companyUserCount")
    public int companyUserCount;

}
