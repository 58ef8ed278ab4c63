package com.garleza.contacts.model.bean;

/**
 * 刷新角色列表数据
 */
public class ContactsRefreshRoleBean {
}
