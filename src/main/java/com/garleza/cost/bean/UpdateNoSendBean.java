/*
 * Plain Gson model holding a cost code and id, an int source flag, a fee kept as a String, and two
 * name strings.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateNoSendBean {

    @SerializedName("costCode")
    public String costCode;
    @SerializedName("costId")
    public String costId;
    @SerializedName("fromSouce")
    public int fromSouce;
    @SerializedName("fee")
    public String fee;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("supplyName")
    public String supplyName;
}
