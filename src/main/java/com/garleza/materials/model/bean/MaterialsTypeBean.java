/*
 * Carries one dictionary item describing a material type, filled field by field from JSON by Gson
 * through the annotated key names.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 材料类型
 */

public class MaterialsTypeBean {

    @SerializedName("dictItemName")
    public String dictItemName;
    @SerializedName("isfixed")
    public int isfixed;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("dictItemId")
    public int dictItemId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("dictItemValue")
    public String dictItemValue;
    /**
     * Numeric like dictItemId, so a missing key reads as 0 rather than null.
     */
    @SerializedName("upDicItemId")
    public int upDicItemId;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("dictType")
    public String dictType;
    @SerializedName("dictItemCode")
    public String dictItemCode;
    @SerializedName("count")
    public int count;
}
