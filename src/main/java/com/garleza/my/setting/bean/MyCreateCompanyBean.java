/*
 * Gson model of the create-company response, delivered to the create-company view's
 * addCompanySuccess callback.
 */
package com.garleza.my.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 创建公司返回
 */
public class MyCreateCompanyBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("identifyNumber")
    public String identifyNumber;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mainFlag")
    public int mainFlag;
}
