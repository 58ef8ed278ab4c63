/*
 * Holds one machine detail row read from JSON, with private fields behind getters and setters plus
 * one public list. Attachments come in two lists: costMachineImg, typed as PicsResponseItemBean,
 * and costAttachList, typed as FileBean. The two lists are kept apart and nothing here merges
 * them. Unlike PicsResponseItemBean, the class is not Serializable.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * 机械流量单详情 机械明细item
 */
public class MachineDetailListBean {

    /**
     * companyId : 对的二楼的
     * costMachineId : 45645
     * createTime : 2017-12-21
     * createUserId : 35345
     * machineDetailId : 345345
     * remarks : remarks
     * schedulingName : 钢水间
     * schedulingType : gangshuijian
     * workNumber : work
     */

    @SerializedName("companyId")
    private String companyId;
    /**
     * All ids are kept as Strings, so a value such as 45645 is passed and compared as text, never
     * as a number.
     */
    @SerializedName("costMachineId")
    private String costMachineId;
    /**
     * Kept as the raw string from the JSON; no date parsing is done, so a malformed date goes
     * unnoticed here.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * createUser is missing from the sample above; when the JSON lacks a key, Gson leaves the
     * field null.
     */
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createUserId")
    private String createUserId;
    @SerializedName("machineDetailId")
    private String machineDetailId;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("schedulingName")
    private String schedulingName;
    @SerializedName("schedulingType")
    private String schedulingType;
    @SerializedName("workNumber")
    private String workNumber;
    /**
     * Gson builds PicsResponseItemBean items from this key; the list is null when the key is
     * missing, so callers must check before iterating.
     */
    @SerializedName("costMachineImg")
    private List<PicsResponseItemBean> costMachineImg;
    /**
     * Public with no accessors, unlike the other fields of this class.
     */
    @SerializedName("costAttachList")
    public List<FileBean> costAttachList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCostMachineId() {
        return costMachineId;
    }

    public void setCostMachineId(String costMachineId) {
        this.costMachineId = costMachineId;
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

    public String getMachineDetailId() {
        return machineDetailId;
    }

    public void setMachineDetailId(String machineDetailId) {
        this.machineDetailId = machineDetailId;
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
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<PicsResponseItemBean> getCostMachineImg() {
        return costMachineImg;
    }

    public void setCostMachineImg(List<PicsResponseItemBean> costMachineImg) {
        this.costMachineImg = costMachineImg;
    }
}
