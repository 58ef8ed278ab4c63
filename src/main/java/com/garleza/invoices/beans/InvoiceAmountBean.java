/*
 * Gson-mapped invoice totals for cost, sales, input and output tax, tax payable, contract total,
 * amount collected and invoice progress, every value held as a string.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

public class InvoiceAmountBean {

    @SerializedName("costMoney")
    public String costMoney;
    @SerializedName("inputTax")
    public String inputTax;
    @SerializedName("invoiceAmount")
    public String invoiceAmount;
    @SerializedName("outputTax")
    public String outputTax;
    //    累计收款金额
    @SerializedName("payTotal")
    public String payTotal;
    @SerializedName("salesMoney")
    public String salesMoney;
    /**
     * Progress kept as a string, like InvoicesContractBean.scheduleInvoice.
     */
    @SerializedName("scheduleInvoice")
    public String scheduleInvoice;
    @SerializedName("sumTotal")
    public String sumTotal;
    @SerializedName("taxPayable")
    public String taxPayable;
}
