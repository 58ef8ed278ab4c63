/*
 * Gson target for the detailed view of one contract payment. It combines the payment's own fields
 * with its attachments as FileBean items, the workflow instance as a FiVoBean, and the supplier
 * rows as UpSupplierDataBean, the same type used when submitting a contract payment. All fields
 * are public with no logic. A key missing from the JSON leaves its field null, or 0 for the int
 * codes.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * 合同付款-详情返回实体
 */
public class CompactPaymentDetailBean {

    @SerializedName("attachList")
    public List<FileBean> attachList;
    @SerializedName("autoGraphImage")
    public String autoGraphImage;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("balanceStateName")
    public String balanceStateName;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("contractPayId")
    public String contractPayId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * Unlike CompactPaymentBean, every amount here is a string, including noPayTotal and payTotal,
     * so callers must parse it before doing arithmetic.
     */
    @SerializedName("currentPayTotal")
    public String currentPayTotal;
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
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("receiveAccount")
    public String receiveAccount;
    @SerializedName("receiveName")
    public String receiveName;
    @SerializedName("remark")
    public String remark;

    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;

    @SerializedName("sumTotal")
    public String sumTotal;

    @SerializedName("supplierList")
    public List<UpSupplierDataBean> supplierList;


}
