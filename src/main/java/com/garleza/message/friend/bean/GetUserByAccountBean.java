/*
 * Gson-mapped user record returned by an account lookup, with each field bound to the JSON key of
 * the same name, and Serializable as a whole.
 */
package com.garleza.message.friend.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserByAccountBean implements Serializable{

    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("postName")
    public String postName;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("email")
    public String email;
    @SerializedName("isCheckup")
    public int isCheckup;
    /**
     * SearchFriendListFragment.onItemClick branches on this value: 2 opens the send-application
     * screen, 0 asks before sending again, 1 opens the personal info screen, and other values do
     * nothing.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("easemobIm")
    public String easemobIm;
    @SerializedName("userAccount")
    public String userAccount;
    @SerializedName("friendDesc")
    public String friendDesc;
    @SerializedName("friendType")
    public int friendType;
}
