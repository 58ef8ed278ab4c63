/*
 * Maps one dictionary entry, reading dictItemValue into itemId and dictItemName into itemName.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 字典
 */
public class CompactDictionaryBean {

    @SerializedName("dictItemValue")
    public String itemId;
    @SerializedName("dictItemName")
    public String itemName;


}
