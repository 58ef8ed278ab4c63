/*
 * Gson model for submitting a changed worker-based labor cost record, adding cost, scheduling,
 * supplier and workflow fields to those of BaseWorkFlowUploadBean. Each field is written under the
 * JSON key in its annotation. Most are private with a getter and setter, while estimateMoney,
 * menuId, nodeList and ruleId are public, and of these only menuId also has accessors. The class
 * holds values only and does no checking.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

public class ArtificialByWorkerModifySubmitBean extends BaseWorkFlowUploadBean {

    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("companySchedulingType")
    private String companySchedulingType;
    /**
     * A raw List, so Gson writes whatever element objects the caller puts in without checking
     * their type.
     */
    @SerializedName("costAttachList")
    private List costAttachList;
    @SerializedName("costPersonnelId")
    private String costPersonnelId;
    /**
     * estimateMoney, nodeList and ruleId have no accessors, so callers set these public fields
     * directly.
     */
    @SerializedName("estimateMoney")
    public String estimateMoney;
    /**
     * A String here but an int in ArtificialByTimeBean, so copying finishFlag between the two
     * needs a conversion.
     */
    @SerializedName("finishFlag")
    private String finishFlag;
    @SerializedName("generalNumber")
    private String generalNumber;
    @SerializedName("generalPrice")
    private String generalPrice;
    @SerializedName("mechanicNumber")
    private String mechanicNumber;
    @SerializedName("mechanicPrice")
    private String mechanicPrice;
    /**
     * Public yet also reached through getMenuId and setMenuId; both routes change the same field.
     */
    @SerializedName("menuId")
    public String menuId;
    @SerializedName("menuName")
    private String menuName;
    /**
     * A single String rather than a list, so a list of nodes must be encoded by the caller before
     * it is set.
     */
    @SerializedName("nodeList")
    public String nodeList;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("schedulingType")
    private String schedulingType;
    @SerializedName("schedulingTypeName")
    private String schedulingTypeName;
    @SerializedName("sumCost")
    private String sumCost;
    @SerializedName("supplierId")
    private String supplierId;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("workMode")
    private String workMode;
    /**
     * workNumber has no matching field in ArtificialByTimeBean, so it must be filled from
     * elsewhere when building a submission from that bean.
     */
    @SerializedName("workNumber")
    private String workNumber;
    @SerializedName("workType")
    private String workType;
    @SerializedName("workTypeName")
    private String workTypeName;

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCompanySchedulingType() {
        return companySchedulingType;
    }

    public void setCompanySchedulingType(String companySchedulingType) {
        this.companySchedulingType = companySchedulingType;
    }

    public String getCostPersonnelId() {
        return costPersonnelId;
    }

    public void setCostPersonnelId(String costPersonnelId) {
        this.costPersonnelId = costPersonnelId;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getGeneralNumber() {
        return generalNumber;
    }

    public void setGeneralNumber(String generalNumber) {
        this.generalNumber = generalNumber;
    }

    public String getMechanicNumber() {
        return mechanicNumber;
    }

    public void setMechanicNumber(String mechanicNumber) {
        this.mechanicNumber = mechanicNumber;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSchedulingType() {
        return schedulingType;
    }

    public void setSchedulingType(String schedulingType) {
        this.schedulingType = schedulingType;
    }

    public String getSchedulingTypeName() {
        return schedulingTypeName;
    }

    public void setSchedulingTypeName(String schedulingTypeName) {
        this.schedulingTypeName = schedulingTypeName;
    }

    public String getSumCost() {
        return sumCost;
    }

    public void setSumCost(String sumCost) {
        this.sumCost = sumCost;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * The price accessors come after the work mode ones, out of field order, but they read and
     * write the fields declared beside the counts.
     */
    public String getGeneralPrice() {
        return generalPrice;
    }

    public void setGeneralPrice(String generalPrice) {
        this.generalPrice = generalPrice;
    }

    public String getMechanicPrice() {
        return mechanicPrice;
    }

    public void setMechanicPrice(String mechanicPrice) {
        this.mechanicPrice = mechanicPrice;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in what gets serialized.
     */
    public List getCostAttachList() {
        return costAttachList;
    }

    /**
     * A null list is stored as null; Gson then leaves the key out unless serializeNulls is
     * enabled, which it is not by default.
     */
    public void setCostAttachList(List costAttachList) {
        this.costAttachList = costAttachList;
    }
}
