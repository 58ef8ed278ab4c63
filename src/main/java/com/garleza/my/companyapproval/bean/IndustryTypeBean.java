/*
 * Read-only pair of dictItemName and dictItemValue strings filled by Gson; either stays null when
 * its key is missing.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 行业类型（字典项）
 */
public class IndustryTypeBean {
    @SerializedName("dictItemName")
    private String dictItemName;
    @SerializedName("dictItemValue")
    private String dictItemValue;

    public String getDictItemName() {
        return dictItemName;
    }

    public String getDictItemValue() {
        return dictItemValue;
    }
}
