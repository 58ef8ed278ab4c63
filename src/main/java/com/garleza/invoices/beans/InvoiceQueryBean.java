/*
 * Invoice filter criteria, Serializable so it can be stored in a Bundle or Intent extra, and
 * Gson-mapped with display names kept beside the coded values.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceQueryBean implements Serializable {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("costType")
    public String costType;
    public String costTypeName;
    @SerializedName("dataFlag")

    public String dataFlag;
    /**
     * Starts as 全部, meaning all, before any data flag is chosen.
     */
    public String dataFlagName = "全部";
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public String invoiceType;
    public String invoiceTypeName;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("state")
    public String state;
    @SerializedName("docType")
    public int docType=1;//客户端区分的类型，1：销项，2：进项
}
