/*
 * Holds a material approval record returned by queryCostMaterialById. Its lines are parsed into
 * MaterialInvoiceUploadBean, its workflow instance into FiVoBean and its payment account into
 * PayeeListBean.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.payee.PayeeListBean;

import java.util.List;

public class MaterialApproveOneDetailBean {


    @SerializedName("autoGraphImg")
    public String autoGraphImg;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("cashApplyName")
    public String cashApplyName;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;

    @SerializedName("detailList")
    public List<MaterialInvoiceUploadBean> detailList;

    @SerializedName("flowInstance")
    public FiVoBean flowInstance;

    /**
     * A double here, while MaterialAddedUploadBean sends the same key as a String.
     */
    @SerializedName("materialSumCost")
    public double materialSumCost;

    @SerializedName("payAccount")
    public PayeeListBean payAccount;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    /**
     * sendFlag and state are int codes that Gson leaves at 0 when their keys are absent.
     */
    @SerializedName("sendFlag")
    public int sendFlag;
    @SerializedName("state")
    public int state;
    @SerializedName("workSheetUrl")
    public String workSheetUrl;


}
