/*
 * Gson model that maps the JSON key bbFirstFlag onto one int field.
 */
package com.garleza.qdbb.login.bean;

import com.google.gson.annotations.SerializedName;

public class BbFirstLoginBean {

    @SerializedName("bbFirstFlag")
    public int bbFistLoginFlag;
}
