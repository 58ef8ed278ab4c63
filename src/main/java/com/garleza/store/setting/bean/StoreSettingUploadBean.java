/*
 * Request body for a profile update; Gson writes each field under its annotated key, and sex is a
 * boxed Integer, so a caller may leave it null.
 */
package com.garleza.store.setting.bean;

import com.google.gson.annotations.SerializedName;

public class StoreSettingUploadBean {
    /**
     * userId : String
     * nickName : String
     * headIcon : String
     * sex : Integer
     * birthDay : String
     */

    @SerializedName("userId")
    public String userId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("birthDay")
    public String birthDay;
}
