/*
 * Feedback request body holding an app id, an app version and the feedback text as strings.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *
 *        上传用户意见
 */

public class UsercentUploadAdviceBean {


    /**
     * appId : string
     * appVersion : string
     * feedbackDesc : string
     */

    @SerializedName("appId")
    public String appId;
    @SerializedName("appVersion")
    public String appVersion;
    /**
     * A default Gson instance omits any of these fields that is null.
     */
    @SerializedName("feedbackDesc")
    public String feedbackDesc;


}
