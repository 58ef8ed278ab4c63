/*
 * Holds one department for creation; AddDepartmentPresenter fills it and Gson serializes each
 * public field under its SerializedName key.
 */
package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 保存或更新机构信息
 */

public class AddDepartmentBean {

    /**
     * 公司Id
     */
    @SerializedName("companyId")
    public String companyId;
    /**
     * 父机构Id
     */
    @SerializedName("upOrgId")
    public long upOrgId;

    /**
     * 机构名称
     */
    @SerializedName("orgName")
    public String orgName;

    /**
     * 负责人
     */
    @SerializedName("mainUserId")
    public String mainUserId;

    @SerializedName("mainUserName")
    public String mainUserName;

    /**
     * Set from the logged-in user name held by SpUtil when AddDepartmentPresenter builds the
     * request.
     */
    @SerializedName("updateUser")
    public String updateUser;

}
