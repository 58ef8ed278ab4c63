/*
 * Gson model of the user's basic profile, with birthDay kept as the server's string and the sex
 * sent as a numeric code next to sexName.
 */
package com.garleza.my.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 基本信息
 */
public class MySettingInfoBean {

    @SerializedName("userId")
    public String userId;
    @SerializedName("realName")
    public String realName;
    @SerializedName("birthDay")
    public String birthDay;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("nickName")
    public String nickName;
    /**
     * Because this field is a primitive int, a missing key leaves it at 0, while missing strings
     * stay null.
     */
    @SerializedName("sex")
    public int sex;
    @SerializedName("sexName")
    public String sexName;
    @SerializedName("userAccount")
    public String userAccount;
}
