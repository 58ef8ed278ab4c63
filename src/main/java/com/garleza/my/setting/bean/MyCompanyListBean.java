/*
 * Gson model for one company-list entry, read by the change-company adapter, where a mainFlag of 0
 * means not main.
 */
package com.garleza.my.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 公司列表
 */
public class MyCompanyListBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mainFlag")
    public int mainFlag;
}
