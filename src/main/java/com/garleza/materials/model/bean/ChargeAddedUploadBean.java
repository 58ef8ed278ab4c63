/*
 * Carries the request data for a new charge application and adds its own fields to those inherited
 * from BaseWorkFlowUploadBean. Gson maps each public field to the JSON key named in its
 * annotation.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

public class ChargeAddedUploadBean extends BaseWorkFlowUploadBean {

    @SerializedName("autoGraphImg")
    public Object autoGraphImg;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("feeSumMoney")
    public String feeSumMoney;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("nodeList")
    public Object nodeList;
    @SerializedName("projectFeeDetailVoList")
    public List projectFeeDetailVoList;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("scheduleId")
    public String scheduleId;

}
