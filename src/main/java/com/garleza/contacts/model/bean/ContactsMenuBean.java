package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 菜单
 */
public class ContactsMenuBean {
    /**
     * 菜单ID
     */
    @SerializedName("menuId")
    public String menuId;
    /**
     * 上级菜单Id
     */
    @SerializedName("upMenuId")
    public String upMenuId;

    /**
     * 菜单名称
     */
    @SerializedName("menuName")
    public String menuName;
    /**
     * 是否默认菜单（0：非默认菜单，1：默认菜单）
     */
    @SerializedName("isDefault")
    public int isDefault;

    /**
     * 子菜单列表
     */
    @SerializedName("children")
    public List<ContactsMenuBean> children;

}
