/*
 * Gson model of a person's authentication data. StorePersonalAuthContract sends it when
 * submitting, and StorePersonalAuthInfoContract receives it to show the saved record.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

public class StorePersonalAuthUploadBean {

    @SerializedName("idCardUrl")
    public String idCardUrl;
    @SerializedName("realName")
    public String realName;
    @SerializedName("verifyCode")
    public String verifyCode;
    @SerializedName("userIdCard")
    public String userIdCard;
    @SerializedName("personDesc")
    public String personDesc;
    @SerializedName("mobile")
    public String mobile;
    /**
     * The only non-String field, so it defaults to 0 when the key is missing.
     */
    @SerializedName("state")
    public int state;
}
