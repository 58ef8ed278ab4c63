/*
 * Gson-mapped entry for one company in a list, with its id, name and an int main flag.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

public class AppCompanyListBean {
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mainFlag")
    public int mainFlag;
}
