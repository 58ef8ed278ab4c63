package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 企业角色
 */
public class ContactsRoleBean {
    /**
     * 角色Id
     */
    @SerializedName("roleId")
    public String roleId;
    /**
     * 角色名称
     */
    @SerializedName("roleName")
    public String roleName;
}
