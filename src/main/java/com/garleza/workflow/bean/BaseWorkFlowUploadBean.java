/*
 * Carries only a cid string, which Gson serializes under the "cid" key.
 */
package com.garleza.workflow.bean;

import com.google.gson.annotations.SerializedName;

public class BaseWorkFlowUploadBean {

    @SerializedName("cid")
    public String cid;
}
