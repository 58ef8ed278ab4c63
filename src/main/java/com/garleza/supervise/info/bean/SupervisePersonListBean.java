/*
 * Holds one project member mapped from JSON; SuperviseProjectMemberAdapter reads headIcon,
 * isManager and projectUser, where isManager 1 marks the project lead.
 */
package com.garleza.supervise.info.bean;

import com.google.gson.annotations.SerializedName;

public class SupervisePersonListBean {
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("isManager")
    public int isManager;
    @SerializedName("projectUser")
    public String projectUser;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectUserId")
    public String projectUserId;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("companyId")
    public String companyId;
}
