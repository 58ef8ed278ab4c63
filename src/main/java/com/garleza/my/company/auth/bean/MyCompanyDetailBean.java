/*
 * Company summary returned by queryCompanyDetail and passed unchanged to
 * CompanyDetailContract.View.initCompanyInfo. Its int counters and flags default to 0 when the
 * response omits them.
 */
package com.garleza.my.company.auth.bean;

import com.google.gson.annotations.SerializedName;

public class MyCompanyDetailBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyLogo")
    public String companyLogo;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("orderState")
    public int orderState;
    @SerializedName("adminFlag")
    public int adminFlag;
    @SerializedName("identifyNumber")
    public String identifyNumber;
    @SerializedName("availableClientNum")
    public int availableClientNum;
    @SerializedName("clientNum")
    public int clientNum;
    @SerializedName("companyUserNum")
    public int companyUserNum;
}
