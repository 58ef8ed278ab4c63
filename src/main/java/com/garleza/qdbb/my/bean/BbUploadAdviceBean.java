/*
 * Carries one feedback submission: app id, app version and feedback text, each serialized under
 * its matching JSON key.
 */
package com.garleza.qdbb.my.bean;

import com.google.gson.annotations.SerializedName;

public class BbUploadAdviceBean {

    @SerializedName("appId")
    public String appId;
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("feedbackDesc")
    public String feedbackDesc;

}
