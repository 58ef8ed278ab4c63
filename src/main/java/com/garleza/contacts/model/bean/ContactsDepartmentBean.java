/*
 * Holds one organization node with its people, its nested child nodes and a local selected flag. A
 * whole tree is formed by recursing through orgList.
 */
package com.garleza.contacts.model.bean;

import com.garleza.model.bean.ContactsPersonBean;

import java.util.List;

/**
 * 部门（公司为根部门）：人员和下级部门
 */
public class ContactsDepartmentBean {
    private long orgId;
    private String orgName;
    private String mainUserId;
    private String mainUserName;
    private int userSize;
    /**
     * The two list fields are never initialised in this class. They stay null unless
     * deserialisation fills them, so callers must allow for null as well as empty.
     */
    private List<ContactsPersonBean> userList;
    private List<ContactsDepartmentBean> orgList;
    /**
     * 本地选中状态，不来自服务端
     */
    private transient boolean selected;

    public long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getMainUserId() {
        return mainUserId;
    }

    public String getMainUserName() {
        return mainUserName;
    }

    public int getUserSize() {
        return userSize;
    }

    public List<ContactsPersonBean> getUserList() {
        return userList;
    }

    public List<ContactsDepartmentBean> getOrgList() {
        return orgList;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The field is transient, so Gson skips it and a freshly parsed bean always starts unselected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
