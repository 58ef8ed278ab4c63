/*
 * Approval upload bean that adds the form catalog id and last payment amount to the flow fields,
 * serialized by Gson under those key names.
 */
package com.garleza.message.form.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.FlowDefUploadBean;

public class FormApproveUploadBean extends FlowDefUploadBean {
    /**
     * 审批单目录
     */
    @SerializedName("catalogId")
    public String catalogId;
    /**
     * 支付金额
     */
    @SerializedName("lastMoney")
    public String lastMoney;
}
