/*
 * Gson-mapped payload for a new friend application, passed whole to
 * MessageSendFriendApplicationContract.Presenter.sendApplication.
 */
package com.garleza.message.friend.bean;

import com.google.gson.annotations.SerializedName;

public class MessageUploadApplicationBean {

    /**
     * currentAppId is the one field here that the received application record lacks.
     */
    @SerializedName("currentAppId")
    public int currentAppId;
    @SerializedName("toId")
    public String toId;
    @SerializedName("toName")
    public String toName;
    @SerializedName("applyDesc")
    public String applyDesc;
    @SerializedName("friendType")
    public int friendType;
    @SerializedName("friendDesc")
    public String friendDesc;
    @SerializedName("friendshipType")
    public int friendshipType;
    @SerializedName("fromId")
    public String fromId;
}
