/*
 * Gson-mapped dictionary item whose value is a string, unlike CostTypeBean's integer value.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 类的作用: 字典表
 */
public class InvoiceDictionaryBean {

    @SerializedName("dictItemName")
    public String dictItemName;
    @SerializedName("dictItemValue")
    public String dictItemValue;


}
