/*
 * Gson-mapped dictionary entry pairing a cost type's display name with its integer value.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 类的作用: 费用类型
 */
public class CostTypeBean {
    @SerializedName("dictItemName")
    public String dictItemName;
    @SerializedName("dictItemValue")
    public int dictItemValue;

}
