/*
 * Request body for submitting a receipt, adding its fields to those of BaseWorkFlowUploadBean.
 * Gson writes each field under its @SerializedName key.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

/**
 * 合同收款-提交实体
 */
public class CompactReceiptUploadBean extends BaseWorkFlowUploadBean {

    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("currentReceiptTotal")
    public String currentReceiptTotal;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    /**
     * nodeList is an Object and receiptFileList a List<Object>, so Gson serializes their contents
     * by runtime type.
     */
    @SerializedName("nodeList")
    public Object nodeList;
    @SerializedName("receiptDay")
    public String receiptDay;
    @SerializedName("receiptFileList")
    public List<Object> receiptFileList;
    @SerializedName("receiptType")
    public String receiptType;
    @SerializedName("receiptTypeName")
    public String receiptTypeName;
    @SerializedName("stageType")
    public String stageType;
    @SerializedName("stageTypeName")
    public String stageTypeName;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("remark")
    public String remark;

    /**
     * Uses the key autoGraphFile with a capital G. Gson matches keys exactly, so this differs from
     * the autographFile key of CompactAddContractUploadBean.
     */
    @SerializedName("autoGraphFile")
    public String autoGraphFile;
}
