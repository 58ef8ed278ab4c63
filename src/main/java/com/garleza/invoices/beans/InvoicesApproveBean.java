/*
 * Approval upload payload extending BaseWorkFlowUploadBean with the invoice's fields plus menu,
 * rule and node-list fields and a cancellation reason; Gson names each field by its annotation.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

/**
 * 类的作用: 增加审批bean
 */
public class InvoicesApproveBean extends BaseWorkFlowUploadBean {

    /**
     * Declared as Object, so Gson writes whatever is assigned by its runtime type, and reading
     * JSON back yields generic lists and maps, not FileBean.
     */
    @SerializedName("attachs")
    public Object attachs;
    @SerializedName("autoGraphFile")
    public String autoGraphFile;
    @SerializedName("buyCompanyName")
    public String buyCompanyName;
    @SerializedName("cancelReason")
    public String cancelReason;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("costType")
    public int costType;
    @SerializedName("docType")
    public int docType;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceId")
    public String invoiceId;
    @SerializedName("invoiceMoney")
    public String invoiceMoney;
    @SerializedName("invoiceSumMoney")
    public String invoiceSumMoney;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("nodeList")
    public String nodeList;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("saleCompanyName")
    public String saleCompanyName;
    /**
     * Holds whole numbers only; a fractional JSON value such as 6.5 fails to parse into it, unlike
     * the double in InvoiceBean.
     */
    @SerializedName("taxRate")
    public int taxRate;
    @SerializedName("taxTateMoney")
    public String taxTateMoney;
}
