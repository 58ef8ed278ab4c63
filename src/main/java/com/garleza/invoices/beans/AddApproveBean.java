/*
 * Gson-mapped invoice record that carries its approval flow instance along with parties, amounts,
 * attachments and audit state; each field takes its JSON key from @SerializedName, and
 * DelApproveBean nests one as invoiceVo.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class AddApproveBean {

    @SerializedName("attachs")
    public List<FileBean> attachs;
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
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * Same flag as InvoiceBean.dataFlag, where 0 makes the main list show its flag label.
     */
    @SerializedName("dataFlag")
    public int dataFlag;
    /**
     * Per the note in InvoiceQueryBean, 1 means sales and 2 means purchase invoices.
     */
    @SerializedName("docType")
    public int docType;
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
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
     * A string here, while InvoiceBean reads the rate as a double and InvoicesApproveBean as an
     * int, so copying between them needs a conversion.
     */
    @SerializedName("taxRate")
    public String taxRate;
    @SerializedName("taxTateMoney")
    public String taxTateMoney;

}
