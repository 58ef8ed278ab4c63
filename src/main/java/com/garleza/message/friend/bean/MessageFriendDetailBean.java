/*
 * Gson-mapped friend detail record, with each field bound to the JSON key of its own name; it is
 * what the initUserDetail callbacks of the friend-detail and mail-detail contracts receive.
 */
package com.garleza.message.friend.bean;

import com.google.gson.annotations.SerializedName;

public class MessageFriendDetailBean {

    @SerializedName("userAccount")
    public String userAccount;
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
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("easemobIm")
    public String easemobIm;
    @SerializedName("userId")
    public String userId;
    @SerializedName("friendDesc")
    public String friendDesc;
    /**
     * friendshipId is present here but not in GetUserByAccountBean, which has friendType instead.
     */
    @SerializedName("friendshipId")
    public String friendshipId;

}
