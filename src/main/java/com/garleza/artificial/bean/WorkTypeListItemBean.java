/*
 * Gson maps the dictItemName and dictItemValue JSON keys into these read-only fields. There are no
 * setters, so the values come only from deserialization.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 工种类别
 */
public class WorkTypeListItemBean {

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
