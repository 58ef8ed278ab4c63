package com.garleza.my.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 上传
 */
public class MySettingUploadBean {
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("userName")
    public String userName;
    @SerializedName("birthday")
    public String birthday;
    /**
     * Null unless the sex is changed: Gson leaves null fields out, so other updates keep it.
     */
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("workTel")
    public String workTel;   // 办公电话
    @SerializedName("userId")
    public String userId;
    @SerializedName("companyId")
    public String companyId;

}
