/*
 * Gson model pairing a user's id with their user name.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcUserInfo {
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
}
