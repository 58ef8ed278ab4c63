/*
 * Gson fills these four public string fields from the JSON keys named in each @SerializedName; no
 * logic lives here.
 */
package com.garleza.base.bean;

import com.google.gson.annotations.SerializedName;

public class BaseProjectMarketBean {

    @SerializedName("bbMarket")
    public String bbMarket;
    @SerializedName("qdtMarket")
    public String qdtMarket;
    @SerializedName("bbVersion")
    public String bbVersion;
    @SerializedName("qdtVersion")
    public String qdtVersion;
}
