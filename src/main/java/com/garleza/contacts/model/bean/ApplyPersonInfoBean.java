/*
 * Gson target for one join application, as returned by queryTsaasUserApplyById in ApprovePresenter
 * and handed unchanged to the view through setTsaasUserApply. Every field is public and read by
 * its SerializedName key, and the numeric codes follow the ranges given in the field comments.
 */
package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Keys missing from the JSON keep Java defaults: null for strings and 0 for the int and long
 * fields, so a state of 0 lies outside the listed 1 to 3 codes, and an orgId of 0 passed to
 * operatorConfirm would be left out, since that method only sends orgId above 0.
 */
public class ApplyPersonInfoBean {

    /**
     * 申请ID
     */
    @SerializedName("applyId")
    public String applyId;

    /**
     *企业ID
     */
    @SerializedName("companyId")
    public String companyId;

    /**
     * 企业简称
     */
    @SerializedName("companyName")
    public String companyName;

    /**
     * 邀请人id
     */
    @SerializedName("inviterId")
    public String inviterId;

    /**
     * 邀请人名称
     */
    @SerializedName("inviterName")
    public String inviterName;

    /**
     * 创建人
     */
    @SerializedName("createUser")
    public String createUser;

    /**
     * 创建人Id
     */
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    public String createTime;

    /**
     * 文档状态（1 待处理 2已拒绝 3已通过）
     */
    @SerializedName("state")
    public int state;
    /**
     * 邀请人机构名称
     */
    @SerializedName("inviterOrgName")
    public String inviterOrgName;
    /**
     * Read from the same response as the other fields; none of the shown code reads or writes it.
     */
    @SerializedName("userPassword")
    public String userPassword;
    /**
     * 是否为主账号（0 否 1是）
     */
    @SerializedName("mainUser")
    public int mainUser;

    /**
     * 被邀请人id
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 邀请人机构id
     */
    @SerializedName("inviterOrgId")
    public String inviterOrgId;

    /**
     * 被邀请人姓名
     */
    @SerializedName("userName")
    public String userName;
    /**
     * 被邀请人账号
     */
    @SerializedName("userAccount")
    public String userAccount;

    /**
     * 机构ID
     */
    @SerializedName("orgId")
    public long orgId;

    /**
     * 机构名称
     */
    @SerializedName("orgName")
    public String orgName;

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
