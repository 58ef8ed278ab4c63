/*
 * A project row as Gson reads it from the list response; the chooser uses projectId and
 * projectName.
 */
package com.qdtect.project;

import com.google.gson.annotations.SerializedName;

/**
 * 项目
 */
public class ProjectListBean {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectUser")
    public String projectUser;
    @SerializedName("createUser")
    public String createUser;
}
