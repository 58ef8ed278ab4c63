/*
 * Serializable contract summary read by InvoicesContractAdapter, where contractType 0 labels
 * amounts as invoiced and received and any other value as invoices received and paid.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoicesContractBean implements Serializable {

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("invoiceSumMoney")

    public String invoiceSumMoney;
    @SerializedName("noPayTotal")
    public String noPayTotal;
    @SerializedName("payTotal")
    public String payTotal;
    @SerializedName("scheduleInvoice")
    public String scheduleInvoice;
    @SerializedName("sumTotal")
    public String sumTotal;
    @SerializedName("contractType")
    public int contractType;
}
