/*
 * Gson model of an area with a display name and a code.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

public class LargeAreaBean {

    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
}
