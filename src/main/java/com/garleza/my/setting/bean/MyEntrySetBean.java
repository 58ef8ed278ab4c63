/*
 * Gson model of the settings-page entry data, handed to the settings view's initSetPageDetails
 * callback.
 */
package com.garleza.my.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 进入设置页面请求实体
 */
public class MyEntrySetBean {

    @SerializedName("relaType")
    public int relaType;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("mainCompanyName")
    public String mainCompanyName;
}
