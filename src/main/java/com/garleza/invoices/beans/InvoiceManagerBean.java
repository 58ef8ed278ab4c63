/*
 * Gson-mapped row for InvoicesMyListAdapter: invoiceType picks the title, sort 1 marks a new entry
 * and other values a voided one, and state sets the audit label.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

public class InvoiceManagerBean {
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("invoiceMoney")
    public String invoiceMoney;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("manageId")
    public String manageId;
    @SerializedName("sort")
    public int sort;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("taxTateMoney")
    public String taxTateMoney;
}
