package com.garleza.contacts.model.bean;

/**
 * 菜单适配器 Bean
 */

public class ContactsMenuAdapterBean {
    /**
     * 菜单ID
     */
    public String menuId;

    /**
     * 顶层菜单ID
     */
    public String topMenuId;

    /**
     * 父菜单Id
     */
    public String parentId;

    /**
     * 菜单级别
     */
    public int level;

    /**
     * 菜单名称
     */
    public String menuName;

    /**
     * 是否默认菜单
     */
    public int isDefault;
}
