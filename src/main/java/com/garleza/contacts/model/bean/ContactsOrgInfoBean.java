/*
 * Gson shape of an organization response holding a list of people and a list of departments, each
 * read from its SerializedName key.
 */
package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.ContactsPersonBean;

import java.util.List;

/**
 * 组织架构信息
 */

public class ContactsOrgInfoBean {
    @SerializedName("userList")
    public List<ContactsPersonBean> userList;
    @SerializedName("orgList")
    public List<ContactsDepartmentBean> orgList;
}
