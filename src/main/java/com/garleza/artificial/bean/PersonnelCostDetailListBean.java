/*
 * Holds one personnel detail row read from JSON, with every field private behind a getter and
 * setter. Its shape follows MachineDetailListBean, but it has costPersonnelId and
 * personnelDetailId in place of the machine ids. It has a single attachment list, costAttachList,
 * typed as PicsResponseItemBean.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 人员费用流量单详情 人员明细item
 */
public class PersonnelCostDetailListBean {

    /**
     * companyId : 对的二楼的
     * createTime : 2017-12-21
     * createUserId : 35345
     * remarks : remarks
     * schedulingName : 钢水间
     * schedulingType : gangshuijian
     * workNumber : work
     */

    @SerializedName("companyId")
    private String companyId;
    /**
     * Ids are Strings, so a value such as 35345 stays text and is never checked as a number.
     */
    @SerializedName("costPersonnelId")
    private String costPersonnelId;
    /**
     * Kept as the raw string from the JSON; no date parsing or validation is done.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Missing from the sample; Gson leaves it null when the key is absent.
     */
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createUserId")
    private String createUserId;
    @SerializedName("personnelDetailId")
    private String personnelDetailId;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("schedulingName")
    private String schedulingName;
    @SerializedName("schedulingType")
    private String schedulingType;
    @SerializedName("workNumber")
    private String workNumber;
    /**
     * Uses the same JSON key as costAttachList in MachineDetailListBean but a different element
     * type, so the two lists can't be swapped without conversion.
     */
    @SerializedName("costAttachList")
    private List<PicsResponseItemBean> costAttachList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCostPersonnelId() {
        return costPersonnelId;
    }

    public void setCostPersonnelId(String costPersonnelId) {
        this.costPersonnelId = costPersonnelId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getPersonnelDetailId() {
        return personnelDetailId;
    }

    public void setPersonnelDetailId(String personnelDetailId) {
        this.personnelDetailId = personnelDetailId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getSchedulingType() {
        return schedulingType;
    }

    public void setSchedulingType(String schedulingType) {
        this.schedulingType = schedulingType;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * Returns the stored list itself, which is null if the key was missing, so callers must check
     * before iterating.
     */
    public List<PicsResponseItemBean> getCostAttachList() {
        return costAttachList;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up here.
     */
    public void setCostAttachList(List<PicsResponseItemBean> costAttachList) {
        this.costAttachList = costAttachList;
    }
}
