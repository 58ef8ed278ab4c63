/*
 * Gson maps the JSON keys named in each @SerializedName onto these public string fields;
 * BaseProjectListAdapter reads projectName, projectUser and createUser from it for each row.
 */
package com.garleza.base.bean;

import com.google.gson.annotations.SerializedName;

public class BaseProjectListBean {

    @SerializedName("projectAdress")
    public String projectAdress;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("projectUser")
    public String projectUser;
    @SerializedName("projectUserId")
    public String projectUserId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
}
