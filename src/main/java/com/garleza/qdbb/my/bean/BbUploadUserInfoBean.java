/*
 * Carries profile changes to upload; sex is a boxed Integer here, so it can stay null, unlike the
 * int in the profile bean.
 */
package com.garleza.qdbb.my.bean;

import com.google.gson.annotations.SerializedName;

public class BbUploadUserInfoBean {

    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("realName")
    public String realName;
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("userId")
    public String userId;
    @SerializedName("birthDay")
    public String birthDay;
}
