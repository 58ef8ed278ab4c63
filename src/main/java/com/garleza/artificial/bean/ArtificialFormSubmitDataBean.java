/*
 * Holds the extra data of a labour cost form as a plain Gson bean. Every field is private and
 * carries an @SerializedName key equal to its own name, and each is read and written only through
 * getters and setters. Nothing is computed or checked here, so whatever the caller sets is what
 * Gson writes. With default Gson settings, null fields are left out of the JSON. The remarks field
 * is reached through two separate getter and setter pairs.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 人工单更多数据
 */

public class ArtificialFormSubmitDataBean {

    /**
     * All values, dates and identifiers included, are kept as text, so Gson neither parses nor
     * formats them; a caller that needs a number or a date must convert it.
     */
    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("companySchedulingType")
    private String companySchedulingType;
    /**
     * Declared as a raw List, so Gson reading JSON fills it with generic values (maps for objects,
     * Double for numbers, plain strings) rather than a typed entity; when writing, Gson uses each
     * element's runtime type.
     */
    @SerializedName("costAttachList")
    private List costAttachList;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("schedulingType")
    private String schedulingType;
    @SerializedName("schedulingTypeName")
    private String schedulingTypeName;
    @SerializedName("supplierId")
    private String supplierId;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("workMode")
    private String workMode;
    @SerializedName("workNumber")
    private String workNumber;
    @SerializedName("workType")
    private String workType;
    @SerializedName("workTypeName")
    private String workTypeName;
    @SerializedName("menuName")
    private String menuName;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("projectName")
    private String projectName;
    /**
     * scheduleId, rootScheduleId and rootScheduleName are each set only through their own setter;
     * no method here keeps them consistent with one another.
     */
    @SerializedName("scheduleId")
    private String scheduleId;
    @SerializedName("rootScheduleId")
    private String rootScheduleId;
    @SerializedName("rootScheduleName")
    private String rootScheduleName;


    /**
     * getRemarks/setRemarks and getRemark/setRemark further down share this one field, so a value
     * stored through either pair is seen through both, and renaming or splitting the field affects
     * both pairs.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List getCostAttachList() {
        return costAttachList;
    }

    public void setCostAttachList(List costAttachList) {
        this.costAttachList = costAttachList;
    }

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Second accessor pair for remarks; for example, setRemark("a") followed by getRemarks()
     * returns "a", and setRemarks("b") followed by getRemark() returns "b".
     */
    public String getRemark() {
        return remarks;
    }

    public void setRemark(String remark) {
        this.remarks = remark;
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

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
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

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getRootScheduleName() {
        return rootScheduleName;
    }

    public void setRootScheduleName(String rootScheduleName) {
        this.rootScheduleName = rootScheduleName;
    }

    public String getRootScheduleId() {
        return rootScheduleId;
    }

    public void setRootScheduleId(String rootScheduleId) {
        this.rootScheduleId = rootScheduleId;
    }

    /**
     * 附件信息, one uploaded file of costAttachList.
     */
    public static class CostAttachListEntity {
    }
}
