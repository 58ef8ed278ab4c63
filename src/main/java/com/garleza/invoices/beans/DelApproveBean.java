/*
 * Gson-mapped invoice cancellation request holding its reason, creator, approval flow instance and
 * state, with the full invoice being cancelled nested in invoiceVo as an AddApproveBean.
 */
package com.garleza.invoices.beans;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;

public class DelApproveBean {
    @SerializedName("cancelId")
    public String cancelId;
    @SerializedName("cancelReason")
    public String cancelReason;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
    @SerializedName("invoiceId")
    public String invoiceId;
    @SerializedName("invoiceVo")
    public AddApproveBean invoiceVo;
    /**
     * Numeric audit state, paired with stateName for its display text.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
}
