/*
 * Gson mapping of the JSON string that the add-group call returns in its data field. The presenter
 * reads only data.groupid and uri, and treats a missing data object as a failure.
 */
package com.garleza.contacts.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateGroupChatSuccessBean{

    @SerializedName("action")
    public String action;
    @SerializedName("application")
    public String application;
    @SerializedName("applicationName")
    public String applicationName;
    @SerializedName("organization")
    public String organization;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("duration")
    public int duration;
    @SerializedName("uri")
    public String uri;
    @SerializedName("entities")
    public List entities;

    public static class DataBean {

        @SerializedName("groupid")
        public String groupid;

    }
}
