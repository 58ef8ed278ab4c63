/*
 * Pairs a role name with the ids of the menus it covers; Gson maps both fields by their
 * SerializedName keys, and the class is Serializable.
 */
package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactsCreateRoleBean implements Serializable{
    /**
     * 角色别名
     */
    @SerializedName("roleName")
    public String roleName;

    /**
     * 菜单Id列表
     */
    @SerializedName("menuIds")
    public List<String> menuIds;
}
