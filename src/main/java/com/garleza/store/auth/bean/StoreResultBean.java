/*
 * Gson model of an audit result: an int state and the audit description text.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

public class StoreResultBean {

    @SerializedName("auditDesc")
    public String auditDesc;
    @SerializedName("state")
    public int state;
}
