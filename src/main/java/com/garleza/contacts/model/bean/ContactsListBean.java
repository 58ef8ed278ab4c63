/*
 * One contact row from the user-list endpoints called in ContactsListPresenter, filled by Gson. It
 * extends BaseIndexPinyinBean and supplies userName to it through getTarget. Server fields are
 * read by their SerializedName keys, while isChecked and isMember are plain fields that none of
 * the shown code sets.
 */
package com.garleza.contacts.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 企业人员
 */

public class ContactsListBean extends BaseIndexPinyinBean implements Serializable{

    /**
     * Fixed stream version id, so serialized instances stay readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -3212331460120984665L;

    /**
     * 机构名称
     */
    @SerializedName("orgName")
    public String orgName;
    /**
     * 状态名称（1 在职 0 离职）
     */
    @SerializedName("stateName")
    public String stateName;
    /**
     *好友描述
     */
    @SerializedName("friendDesc")
    public String friendDesc;

    /**
     * 用户ID
     */
    @SerializedName("userId")
    public String userId;
    /**
     * 岗位
     */
    @SerializedName("postName")
    public String postName;
    @SerializedName("easemobIm")
    public String easemobIm;
    /**
     * 工作手机号
     */
    @SerializedName("workTel")
    public String workTel;
    /**
     *  0:不是好友,1:个人好友
     */
    @SerializedName("friendType")
    public int friendType;
    /**
     * 邮箱地址
     */
    @SerializedName("email")
    public String email;
    /**
     * 关系类型（0 好友，1给我的权限，2系统内置
     */
    @SerializedName("relaType")
    public int relaType;
    /**
     * 好友姓名
     */
    @SerializedName("userName")
    public String userName;
    /**
     * 状态（0 离职，1 在职）
     */
    @SerializedName("state")
    public int state;
    /**
     * 好友账号
     */
    @SerializedName("userAccount")
    public String userAccount;
    /**
     * 头像地址
     */
    @SerializedName("headIcon")
    public String headIcon;
    /**
     *  0:不需要验证,1:已验证
     */
    @SerializedName("isCheckup")
    public int isCheckup;


    /**
     * Selection flag for the list UI, with no SerializedName key of its own.
     */
    public boolean isChecked;
    /**
     * 是否是公司同事
     */
    public boolean isMember;

    /**
     * Returns userName, so a row is indexed by the contact's display name, and a null userName
     * yields null.
     */
    @Override
    public String getTarget() {
        return userName;
    }


}
