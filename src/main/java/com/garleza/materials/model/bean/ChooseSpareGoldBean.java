/*
 * Represents one cash application row from the server, with money amounts held as Strings and each
 * int state field paired with a String name field.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

public class ChooseSpareGoldBean {

    @SerializedName("applyDate")
    public String applyDate;
    /**
     * applyMoney and balanceTotal are Strings, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("applyMoney")
    public String applyMoney;
    @SerializedName("applyReason")
    public String applyReason;
    @SerializedName("autoGraphImg")
    public String autoGraphImg;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("balanceTotal")
    public String balanceTotal;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("cashTitle")
    public String cashTitle;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("orgId")
    public String orgId;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("state")
    public int state;
    @SerializedName("statusName")
    public String statusName;
    /**
     * isCheck also has a SerializedName, so Gson reads it from JSON and writes it back like the
     * server fields, and it stays false when the key is absent.
     */
    @SerializedName("isCheck")
    public boolean isCheck;


}
