/*
 * Holds one user's profile and session data as a plain mutable bean. Gson fills the fields from
 * JSON by the keys in @SerializedName, and callers read or change them through the getters and
 * setters. The no-argument constructor serves parsing and piecemeal setup, while the 43-argument
 * constructor fills every field in one call. No method checks or derives anything, and
 * getDefaultCompanyId and getDefaultCompanyName only alias the company fields.
 */
package com.garleza.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * desc:用户信息bean
 */
public class UserInfo {
    private Long _id;

    @SerializedName("accessToken")
    private String accessToken;
    /**
     * Primitive int fields like this one hold 0 when the JSON lacks the key, because Gson keeps
     * the value left by the no-argument constructor. Unlike the String fields they can never be
     * null, so 0 cannot be told apart from an absent key.
     */
    @SerializedName("accountDataFlag")
    private int accountDataFlag;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createUserId")
    private String createUserId;
    @SerializedName("dataFlag")
    private int dataFlag;
    @SerializedName("email")
    private String email;
    /**
     * The only long among the numeric fields, so a JSON number beyond int range still fits here,
     * which the int fields would not accept.
     */
    @SerializedName("errTimes")
    private long errTimes;
    @SerializedName("headIcon")
    private String headIcon;
    /**
     * Key and field keep the spelling iemi, and the JSON must use exactly that key for Gson to
     * fill it.
     */
    @SerializedName("iemi")
    private String iemi;
    @SerializedName("imUserName")
    private String imUserName;
    @SerializedName("imUserPwd")
    private String imUserPwd;
    @SerializedName("isCheckup")
    private int isCheckup;
    @SerializedName("isOrgManager")
    private int isOrgManager;
    @SerializedName("mainFlag")
    private int mainFlag;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("orgId")
    private String orgId;
    @SerializedName("orgName")
    private String orgName;
    @SerializedName("postName")
    private String postName;
    @SerializedName("pwdModifyTime")
    private String pwdModifyTime;
    @SerializedName("realName")
    private String realName;
    @SerializedName("regResource")
    private int regResource;
    @SerializedName("relaType")
    private int relaType;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sex")
    private int sex;
    @SerializedName("sexName")
    private String sexName;
    @SerializedName("shopState")
    private int shopState;
    @SerializedName("userAccount")
    private String userAccount;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userJobNumber")
    private String userJobNumber;
    @SerializedName("userLevel")
    private int userLevel;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userPassword")
    private String userPassword;
    @SerializedName("validFlag")
    private int validFlag;
    /**
     * The accessors keep this exact spelling, as getBbFistLoginFlag and setBbFistLoginFlag, so
     * callers and JSON must use it unchanged.
     */
    @SerializedName("bbFistLoginFlag")
    private int bbFistLoginFlag;
    @SerializedName("walletOpen")
    private int walletOpen;
    @SerializedName("workTel")
    private String workTel;
    @SerializedName("identifyNumber")
    private String identifyNumber;
    @SerializedName("birthDay")
    private String birthDay;
    @SerializedName("secretKey")
    private String secretKey;

    /**
     * Takes all 43 values in field declaration order and copies each to its same-named field, with
     * no checks or defaults. Many neighbouring parameters share a type, such as companyId and
     * companyName, both String, so swapping two arguments still compiles and silently misfiles
     * data. A new field needs a parameter at the matching position.
     */
    public UserInfo(Long _id, String accessToken, int accountDataFlag, String companyId,
                    String companyName, String createTime, String createUser, String createUserId,
                    int dataFlag, String email, long errTimes, String headIcon, String iemi,
                    String imUserName, String imUserPwd, int isCheckup, int isOrgManager,
                    int mainFlag, String nickName, String orgId, String orgName, String postName,
                    String pwdModifyTime, String realName, int regResource, int relaType,
                    String remark, int sex, String sexName, int shopState, String userAccount,
                    String userId, String userJobNumber, int userLevel, String userName,
                    String userPassword, int validFlag, int bbFistLoginFlag, int walletOpen,
                    String workTel, String identifyNumber, String birthDay, String secretKey) {
        // Strings and the Long are stored by reference as passed, so a null argument leaves that
        // field null.
        this._id = _id;
        this.accessToken = accessToken;
        this.accountDataFlag = accountDataFlag;
        this.companyId = companyId;
        this.companyName = companyName;
        this.createTime = createTime;
        this.createUser = createUser;
        this.createUserId = createUserId;
        this.dataFlag = dataFlag;
        this.email = email;
        this.errTimes = errTimes;
        this.headIcon = headIcon;
        this.iemi = iemi;
        this.imUserName = imUserName;
        this.imUserPwd = imUserPwd;
        this.isCheckup = isCheckup;
        this.isOrgManager = isOrgManager;
        this.mainFlag = mainFlag;
        this.nickName = nickName;
        this.orgId = orgId;
        this.orgName = orgName;
        this.postName = postName;
        this.pwdModifyTime = pwdModifyTime;
        this.realName = realName;
        this.regResource = regResource;
        this.relaType = relaType;
        this.remark = remark;
        this.sex = sex;
        this.sexName = sexName;
        this.shopState = shopState;
        this.userAccount = userAccount;
        this.userId = userId;
        this.userJobNumber = userJobNumber;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userPassword = userPassword;
        this.validFlag = validFlag;
        this.bbFistLoginFlag = bbFistLoginFlag;
        this.walletOpen = walletOpen;
        this.workTel = workTel;
        this.identifyNumber = identifyNumber;
        this.birthDay = birthDay;
        this.secretKey = secretKey;
    }

    /**
     * Leaves every object field null and every number 0. Gson uses it when parsing, then fills
     * only the fields whose keys appear in the JSON.
     */
    public UserInfo() {
    }

    /**
     * Getters return the stored value with no default substituted, so callers must handle null for
     * String fields.
     */
    public String getBirthDay() {
        return birthDay;
    }

    /**
     * Setters assign without validation, so the text is kept exactly as given.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getAccountDataFlag() {
        return accountDataFlag;
    }

    public void setAccountDataFlag(int accountDataFlag) {
        this.accountDataFlag = accountDataFlag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The class never changes this counter itself, so any counting happens in callers through
     * setErrTimes.
     */
    public long getErrTimes() {
        return errTimes;
    }

    public void setErrTimes(long errTimes) {
        this.errTimes = errTimes;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getIemi() {
        return iemi;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getImUserPwd() {
        return imUserPwd;
    }

    public void setImUserPwd(String imUserPwd) {
        this.imUserPwd = imUserPwd;
    }

    /**
     * The is-prefixed fields are ints, so their accessors are getIsX rather than isX. Any mapping
     * of their values to meanings lives outside this class.
     */
    public int getIsCheckup() {
        return isCheckup;
    }

    public void setIsCheckup(int isCheckup) {
        this.isCheckup = isCheckup;
    }

    public int getIsOrgManager() {
        return isOrgManager;
    }

    public void setIsOrgManager(int isOrgManager) {
        this.isOrgManager = isOrgManager;
    }

    public int getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(int mainFlag) {
        this.mainFlag = mainFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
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

    public String getPwdModifyTime() {
        return pwdModifyTime;
    }

    public void setPwdModifyTime(String pwdModifyTime) {
        this.pwdModifyTime = pwdModifyTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getRegResource() {
        return regResource;
    }

    public void setRegResource(int regResource) {
        this.regResource = regResource;
    }

    public int getRelaType() {
        return relaType;
    }

    public void setRelaType(int relaType) {
        this.relaType = relaType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * sex and sexName are separate fields set independently, and nothing here keeps them
     * consistent.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * userId is a String from the JSON, independent of the Long _id, and neither setter updates
     * the other.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserJobNumber() {
        return userJobNumber;
    }

    public void setUserJobNumber(String userJobNumber) {
        this.userJobNumber = userJobNumber;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public int getWalletOpen() {
        return walletOpen;
    }

    public void setWalletOpen(int walletOpen) {
        this.walletOpen = walletOpen;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    /**
     * Reads the same companyId field as getCompanyId, with no separate default. setCompanyId
     * therefore changes what both getters return, and this alias has no setter of its own.
     */
    public String getDefaultCompanyId() {
        return companyId;
    }

    /**
     * Reads companyName, the same field as getCompanyName.
     */
    public String getDefaultCompanyName() {
        return companyName;
    }

    /**
     * Returns null until set, and unboxing that null into a long throws NullPointerException.
     */
    public Long get_id() {
        return this._id;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getBbFistLoginFlag() {
        return bbFistLoginFlag;
    }

    public void setBbFistLoginFlag(int bbFistLoginFlag) {
        this.bbFistLoginFlag = bbFistLoginFlag;
    }

    /**
     * Returned as stored, like every other getter here.
     */
    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
