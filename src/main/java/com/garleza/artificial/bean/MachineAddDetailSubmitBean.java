/*
 * Carries one machine cost entry as a Gson-mapped payload, on top of the fields inherited from
 * BaseWorkFlowUploadBean. Callers fill it through setters or through the few public fields. Gson
 * writes each field under the JSON key in its @SerializedName, so a Java field can be renamed
 * without changing the wire format. Prices, costs, counts and dates are all plain Strings, and
 * nothing here parses, checks or computes them, so their format is whatever the caller sets.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.AutographImgBean;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

/**
 * 机械明细添加提交
 */
public class MachineAddDetailSubmitBean extends BaseWorkFlowUploadBean {


    /**
     * businessDate : 2017-12-13
     * companyId : 根扩展方法距离哦
     * companySchedulingType : schedulingContractorLabor 合同用工
     * machineName : 推土机
     * machinePrice : 50
     * machineSumCost : 200
     * machineWorkMode : ['封顶转结']
     * menuId : 101
     * menuName : 计划
     * remarks : 备注信息
     * schedulingType : gangshuijian 钢水间
     * schedulingTypeName : 钢水间
     * supplierId : 2222
     * supplierName : 111
     */

    @SerializedName("machineNumber")
    private String machineNumber;
    /**
     * finishFlag and costMachineId, like machineNumber above them, are missing from the sample
     * above; with Gson's default settings a null field is left out of the JSON, so each is sent
     * only once it has been set.
     */
    @SerializedName("finishFlag")
    private String finishFlag;
    @SerializedName("costMachineId")
    private String costMachineId;

    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companySchedulingType")
    private String companySchedulingType;
    @SerializedName("machineName")
    private String machineName;
    @SerializedName("machinePrice")
    private String machinePrice;
    /**
     * Amounts stay Strings, so a value like "200" is sent as a JSON string, not a number, and
     * nothing here checks the total against price times count.
     */
    @SerializedName("machineSumCost")
    private String machineSumCost;
    /**
     * Held as one String even though the sample shows a bracketed list, so the caller must encode
     * any list of modes as text before setting it.
     */
    @SerializedName("machineWorkMode")
    private String machineWorkMode;
    /**
     * Public and primitive: if never set it is 0, and Gson writes that 0 instead of leaving the
     * key out as it does for null Strings. It can also be reached through getMenuId and setMenuId.
     */
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    private String menuName;
    /**
     * nodeList, ruleId and estimateMoney are public with no accessors, so they are set by direct
     * field assignment.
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
    @SerializedName("supplierId")
    private String supplierId;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("workNumber")
    private String workNumber;
    /**
     * A nested object; Gson writes its fields as a JSON object under "signature".
     */
    @SerializedName("signature")
    private AutographImgBean signature;
    /**
     * A raw List: Gson writes each element by its runtime type, and when reading it back gives
     * Gson's default types (maps for objects) rather than a specific bean.
     */
    @SerializedName("costAttachList")
    private List costAttachList;
    @SerializedName("estimateMoney")
    public String estimateMoney;

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getCostMachineId() {
        return costMachineId;
    }

    public void setCostMachineId(String costMachineId) {
        this.costMachineId = costMachineId;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanySchedulingType() {
        return companySchedulingType;
    }

    public void setCompanySchedulingType(String companySchedulingType) {
        this.companySchedulingType = companySchedulingType;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachinePrice() {
        return machinePrice;
    }

    public void setMachinePrice(String machinePrice) {
        this.machinePrice = machinePrice;
    }

    public String getMachineSumCost() {
        return machineSumCost;
    }

    public void setMachineSumCost(String machineSumCost) {
        this.machineSumCost = machineSumCost;
    }

    public String getMachineWorkMode() {
        return machineWorkMode;
    }

    public void setMachineWorkMode(String machineWorkMode) {
        this.machineWorkMode = machineWorkMode;
    }

    /**
     * Returns 0 when never set, since menuId is a primitive int.
     */
    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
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

    public AutographImgBean getSignature() {
        return signature;
    }

    public void setSignature(AutographImgBean signature) {
        this.signature = signature;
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

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it alter what is later
     * serialized; it is null until set.
     */
    public List getCostAttachList() {
        return costAttachList;
    }

    public void setCostAttachList(List costAttachList) {
        this.costAttachList = costAttachList;
    }
}
