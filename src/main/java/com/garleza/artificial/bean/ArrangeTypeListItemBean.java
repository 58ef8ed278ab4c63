/*
 * Gson model for one dictionary entry; each public field is filled from the JSON key in its
 * annotation, and the arrange selection adapter matches and displays dictItemName.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

public class ArrangeTypeListItemBean {

    @SerializedName("count")
    public String count;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives, such as a String, Double or map,
     * and callers must check its type.
     */
    @SerializedName("createTime")
    public Object createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("dictItemCode")
    public String dictItemCode;
    @SerializedName("dictItemId")
    public String dictItemId;
    @SerializedName("dictItemName")
    public String dictItemName;
    @SerializedName("dictItemValue")
    public String dictItemValue;
    @SerializedName("dictType")
    public String dictType;
    @SerializedName("isfixed")
    public String isfixed;
    @SerializedName("upDicItemId")
    public String upDicItemId;
}
