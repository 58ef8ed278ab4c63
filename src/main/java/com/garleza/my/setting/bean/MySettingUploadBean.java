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
     * A primitive int is always serialized, as 0 when unset, while null String fields are left out
     * by default Gson.
     */
    @SerializedName("sex")
    public int sex;
    @SerializedName("workTel")
    public String workTel;   // 办公电话
    @SerializedName("userId")
    public String userId;
    @SerializedName("companyId")
    public String companyId;

}
