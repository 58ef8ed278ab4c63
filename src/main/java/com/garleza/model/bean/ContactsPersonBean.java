/*
 * Serializable record of one contact person, with a full-field constructor and a getter and setter
 * for every field. No serialVersionUID is declared, so Java derives one from the class shape and
 * adding or changing fields makes older serialized copies unreadable.
 */
package com.garleza.model.bean;

import java.io.Serializable;

/**
 * 通讯录人员，本地按 imUserName 缓存
 */
public class ContactsPersonBean implements Serializable {

    /**
     * _id is a boxed Long, so it can be null, unlike orgId and isOrgManager, which default to 0.
     */
    private Long _id;
    private String userId;
    private String userName;
    private String headIcon;
    /**
     * The IM name and IM id are stored apart from userId and userName, so one person carries two
     * identities.
     */
    private String imUserName;
    private String imUserId;
    private String mobile;
    private String workTel;
    private String email;
    private long orgId;
    private String orgName;
    private String postName;
    /**
     * isOrgManager is an int flag, not a boolean; this class gives no meaning to its values.
     */
    private int isOrgManager;

    /**
     * Takes every field in declaration order; swapping neighbouring String arguments such as
     * mobile and workTel still compiles, so callers must keep the order.
     */
    public ContactsPersonBean(Long _id, String userId, String userName, String headIcon, String imUserName, String imUserId, String mobile, String workTel, String email, long orgId, String orgName, String postName, int isOrgManager) {
        this._id = _id;
        this.userId = userId;
        this.userName = userName;
        this.headIcon = headIcon;
        this.imUserName = imUserName;
        this.imUserId = imUserId;
        this.mobile = mobile;
        this.workTel = workTel;
        this.email = email;
        this.orgId = orgId;
        this.orgName = orgName;
        this.postName = postName;
        this.isOrgManager = isOrgManager;
    }

    /**
     * Leaves every object field null and every number 0, so reflective instantiation can create an
     * empty record.
     */
    public ContactsPersonBean() {
    }

    /**
     * Returns null when no id has been set.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns 0 when no organisation has been set, since the field is primitive.
     */
    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getIsOrgManager() {
        return isOrgManager;
    }

    public void setIsOrgManager(int isOrgManager) {
        this.isOrgManager = isOrgManager;
    }
}
