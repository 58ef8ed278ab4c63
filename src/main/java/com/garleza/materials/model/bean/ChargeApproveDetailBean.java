/*
 * Holds the charge approval detail that queryProjectFeeById returns. Gson parses it into typed
 * nested beans for the cash application, the workflow instance, the receiving account and the fee
 * lines.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.payee.PayeeListBean;

import java.util.List;

public class ChargeApproveDetailBean {

    @SerializedName("autoGraphImg")
    public String autoGraphImg;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("cashApplyVo")
    public CashApplyVoBean cashApplyVo;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * A double here, although ChargeAddedUploadBean sends this key as a String, and it stays 0
     * when the key is absent.
     */
    @SerializedName("feeSumMoney")
    public double feeSumMoney;


    @SerializedName("flowInstanceVo")
    public FiVoBean flowInstanceVo;


    /**
     * Fee lines are parsed into ChargeInvoiceUploadBean, whose attachment fields are typed Object,
     * so the lines' attachments stay generic.
     */
    @SerializedName("projectFeeDetailVoList")
    public List<ChargeInvoiceUploadBean> projectFeeDetailVoList;
    @SerializedName("projectFeeId")
    public String projectFeeId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("receiveAccountVo")
    public PayeeListBean receiveAccountVo;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("state")
    public int state;

    /**
     * Nested bean for cashApplyVo that holds only its id and title, and the whole object stays
     * null when the key is absent.
     */
    public static class CashApplyVoBean {

        @SerializedName("cashApplyId")
        public String cashApplyId;
        @SerializedName("cashApplyTitle")
        public String cashApplyTitle;
    }



}
