package com.garleza.store.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Profile as returned by the user query, filled by Gson through the serialized names. sex is a
 * primitive int, so an absent or null value reads as 0.
 */
public class StoreSettingInfoBean {

    /**
     * userId : String
     * nickName : String
     * headIcon : String
     * userAccount : String
     * sex : Number
     * sexName : String
     * birthDay : String
     */

    /**
     * 会员ID
     */
    @SerializedName("userId")
    public String userId;
    /**
     * 会员昵称
     */
    @SerializedName("nickName")
    public String nickName;
    /**
     * 会员头像
     */
    @SerializedName("headIcon")
    public String headIcon;
    /**
     * 会员账号
     */
    @SerializedName("userAccount")
    public String userAccount;
    /**
     * 会员性别
     */
    @SerializedName("sex")
    public int sex;
    /**
     * 性别名称
     */
    @SerializedName("sexName")
    public String sexName;
    /**
     * 生日
     */
    @SerializedName("birthDay")
    public String birthDay;

    /**
     * 真实姓名
     */
    @SerializedName("realName")
    public String realName;
}
