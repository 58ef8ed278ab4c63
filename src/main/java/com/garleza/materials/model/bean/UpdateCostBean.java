/*
 * Collects the parameters for updating a cost record, adding material, machine, mechanic and
 * general amounts plus schedule, supplier and project fields to those of BaseWorkFlowUploadBean.
 * Gson writes all of them, base-class fields included, to JSON under the annotated keys. Most
 * amounts are strings, while menuId, fromSource, materialNumber and materialSumCost use boxed
 * types, so each can be left null.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

/**
 * 费用更新参数
 */

public class UpdateCostBean extends BaseWorkFlowUploadBean {

    @SerializedName("estimateMoney")
    public String estimateMoney;
    @SerializedName("machineName")
    public String machineName;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("machinePrice")
    public String machinePrice;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("generalPrice")
    public String generalPrice;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("mechanicPrice")
    public String mechanicPrice;
    @SerializedName("sumCost")
    public String sumCost;
    @SerializedName("correctReason")
    public String correctReason;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("generalNumber")
    public String generalNumber;
    @SerializedName("ruleId")
    public String ruleId;
    /**
     * Boxed, so an unset value stays null and default Gson omits the key instead of sending 0.
     */
    @SerializedName("menuId")
    public Integer menuId;
    @SerializedName("generalSumCost")
    public String generalSumCost;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("fromSource")
    public Integer fromSource;
    @SerializedName("costId")
    public String costId;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("materialType")
    public String materialType;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("materialNumber")
    public Double materialNumber;
    @SerializedName("machineNumber")
    public String machineNumber;
    @SerializedName("nodeList")
    public String nodeList;
    @SerializedName("mechanicNumber")
    public String mechanicNumber;
    /**
     * Like materialNumber this is a Double while the machine, mechanic and general totals are
     * strings, so it leaves as a JSON number and those totals as JSON strings.
     */
    @SerializedName("materialSumCost")
    public Double materialSumCost;
    @SerializedName("machineSumCost")
    public String machineSumCost;
    @SerializedName("materialPrice")
    public String materialPrice;
    @SerializedName("mechanicSumCost")
    public String mechanicSumCost;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("projectId")
    public String projectId;
}
