/*
 * Gson-mapped invoice row read by InvoicesMainAdapter, which uses invoiceType, docType, dataFlag,
 * invoiceMoney and taxTateMoney to build each list item.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class InvoiceBean {
    @SerializedName("autoGraphFile")
    public String autoGraphFile;
    @SerializedName("buyCompanyName")
    public String buyCompanyName;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("costType")
    public int costType;
    @SerializedName("costTypeName")
    public String costTypeName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    /**
     * InvoicesMainAdapter shows its flag label only when this is 0.
     */
    @SerializedName("dataFlag")
    public int dataFlag;
    /**
     * Only 2 lets InvoicesMainAdapter show the deduction label.
     */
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
    /**
     * 1 gives the special VAT title; with docType 2, values 1 and 2 show as deductible and 3 as
     * not.
     */
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("saleCompanyName")
    public String saleCompanyName;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    /**
     * A double here, unlike the string in AddApproveBean and the int in InvoicesApproveBean.
     */
    @SerializedName("taxRate")
    public double taxRate;
    @SerializedName("taxTateMoney")
    public String taxTateMoney;
    @SerializedName("attachs")
    public List<FileBean> attachs;
}
