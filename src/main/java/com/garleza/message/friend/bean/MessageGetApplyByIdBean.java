/*
 * Gson-mapped friend application holding both sides of the request (id, name, account and head
 * icon for sender and receiver), plus the request text and status numbers; views receive it
 * through initApplyData.
 */
package com.garleza.message.friend.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageGetApplyByIdBean implements Serializable {

    @SerializedName("fromId")
    public String fromId;
    @SerializedName("fromName")
    public String fromName;
    @SerializedName("fromUserAccount")
    public String fromUserAccount;
    @SerializedName("fromHeadIcon")
    public String fromHeadIcon;
    @SerializedName("toId")
    public String toId;
    @SerializedName("toName")
    public String toName;
    @SerializedName("toUserAccount")
    public String toUserAccount;
    @SerializedName("toHeadIcon")
    public String toHeadIcon;
    @SerializedName("applyDesc")
    public String applyDesc;
    @SerializedName("state")
    public int state;
    /**
     * Boxed Integer, unlike the other numeric fields, so a response without this key leaves it
     * null rather than 0.
     */
    @SerializedName("friendType")
    public Integer friendType;
    @SerializedName("friendDesc")
    public String friendDesc;
    @SerializedName("friendshipType")
    public int friendshipType;
}
