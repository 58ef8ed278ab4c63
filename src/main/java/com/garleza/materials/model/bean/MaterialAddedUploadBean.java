/*
 * Carries the request data for a new material payment application. It extends
 * BaseWorkFlowUploadBean with project, schedule, account and material fields, each mapped by Gson
 * to its annotated key.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

public class MaterialAddedUploadBean extends BaseWorkFlowUploadBean {

    @SerializedName("autoGraphImg")
    public Object autoGraphImg;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    /**
     * An int code; MaterialsForecastDetailsContract likewise takes an int cost type in its
     * approval query.
     */
    @SerializedName("costType")
    public int costType;
    /**
     * Raw List with no element type, so Gson writes each element according to its runtime class.
     */
    @SerializedName("detailList")
    public List detailList;
    /**
     * materialSumCost and sumCost are separate String totals, and each is sent under its own key.
     */
    @SerializedName("materialSumCost")
    public String materialSumCost;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("nodeList")
    public Object nodeList;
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
    @SerializedName("sumCost")
    public String sumCost;


}
