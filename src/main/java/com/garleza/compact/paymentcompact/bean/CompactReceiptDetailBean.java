/*
 * Gson target for the detail of one receipt record. It carries attachments as FileBean items, the
 * workflow instance as a FiVoBean, and receipt and stage types each as a code string with a
 * separate display name. It mirrors CompactPaymentDetailBean but uses contractReceiptId and
 * currentReceiptTotal in place of the payment id and amount, and it has no bank or supplier
 * fields.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * 合同收款-列表
 * 本地已付
 * 已完成收款合同详情返回实体
 */
public class CompactReceiptDetailBean {

    /**
     * attachList stays null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("attachList")
    public List<FileBean> attachList;
    @SerializedName("autoGraphImage")
    public String autoGraphImage;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("contractReceiptId")
    public String contractReceiptId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("currentReceiptTotal")
    public String currentReceiptTotal;
    /**
     * 流程实例
     */
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;

    @SerializedName("noPayTotal")
    public String noPayTotal;
    @SerializedName("payDay")
    public String payDay;
    @SerializedName("payTotal")
    public String payTotal;

    /**
     * receiptType and stageType are strings kept next to their Name labels, so the type code and
     * its text arrive together from the JSON.
     */
    @SerializedName("receiptType")
    public String receiptType;
    @SerializedName("receiptTypeName")
    public String receiptTypeName;

    @SerializedName("remark")
    public String remark;

    @SerializedName("stageType")
    public String stageType;
    @SerializedName("stageTypeName")
    public String stageTypeName;

    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;

    @SerializedName("sumTotal")
    public String sumTotal;
}
