/*
 * Gson model of one time-based labor cost record, holding cost totals, worker and machine counts
 * and prices, supplier and project fields, and two nested lists. Each field is mapped from the
 * JSON key in its annotation and reached through a plain getter and setter, except
 * rootScheduleName, which is public and has no accessors. No method computes or checks anything,
 * so values stay exactly as the server sent them.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtificialByTimeBean {

    @SerializedName("assignUserId")
    private String assignUserId;
    /**
     * autoGraph and balanceTime are typed Object, so Gson keeps whatever JSON shape arrives and
     * callers must check the runtime type before use.
     */
    @SerializedName("autoGraph")
    private Object autoGraph;
    @SerializedName("balanceDesc")
    private String balanceDesc;
    @SerializedName("balanceTime")
    private Object balanceTime;
    @SerializedName("balanceUser")
    private String balanceUser;
    @SerializedName("balanceUserId")
    private String balanceUserId;
    /**
     * businessDate and createTime are plain strings; no date format is enforced here.
     */
    @SerializedName("businessDate")
    private String businessDate;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companySchedulingType")
    private String companySchedulingType;
    @SerializedName("costCode")
    private String costCode;
    @SerializedName("costPersonnelId")
    private String costPersonnelId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createUserId")
    private String createUserId;
    /**
     * The only primitive field: a missing or null JSON value leaves it at 0, so 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("finishFlag")
    private int finishFlag;
    /**
     * Counts, prices and costs are all strings, so any arithmetic needs parsing by the caller, and
     * a malformed or null value fails there rather than in Gson.
     */
    @SerializedName("generalNumber")
    private String generalNumber;
    @SerializedName("generalPrice")
    private String generalPrice;
    @SerializedName("generalSumCost")
    private String generalSumCost;
    @SerializedName("mechanicNumber")
    private String mechanicNumber;
    @SerializedName("mechanicPrice")
    private String mechanicPrice;
    @SerializedName("mechanicSumCost")
    private String mechanicSumCost;
    /**
     * Both lists are held by reference; the setters store what they get and the getters return it,
     * so changes through either side affect this bean, and a missing key leaves null rather than
     * an empty list.
     */
    @SerializedName("personnelCostDetailList")
    private List<PersonnelCostDetailListBean> personnelCostDetailList;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    /**
     * Public with no getter or setter, unlike the other fields in this class.
     */
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("schedulingTypeList")
    private List<SchedulingTypeListBean> schedulingTypeList;
    @SerializedName("state")
    private String state;
    @SerializedName("sumCost")
    private String sumCost;
    @SerializedName("supplierId")
    private String supplierId;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("workMode")
    private String workMode;
    @SerializedName("workType")
    private String workType;
    @SerializedName("workTypeName")
    private String workTypeName;

    /**
     * Accessors for the two nested lists come first; the rest follow the order of the fields.
     */
    public List<PersonnelCostDetailListBean> getPersonnelCostDetailList() {
        return personnelCostDetailList;
    }

    public void setPersonnelCostDetailList(List<PersonnelCostDetailListBean> personnelCostDetailList) {
        this.personnelCostDetailList = personnelCostDetailList;
    }

    public List<SchedulingTypeListBean> getSchedulingTypeList() {
        return schedulingTypeList;
    }

    public void setSchedulingTypeList(List<SchedulingTypeListBean> schedulingTypeList) {
        this.schedulingTypeList = schedulingTypeList;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    /**
     * Returned as Object; under Gson's default mapping a JSON string comes back as String and a
     * JSON number as Double.
     */
    public Object getAutoGraph() {
        return autoGraph;
    }

    public void setAutoGraph(Object autoGraph) {
        this.autoGraph = autoGraph;
    }

    public String getBalanceDesc() {
        return balanceDesc;
    }

    public void setBalanceDesc(String balanceDesc) {
        this.balanceDesc = balanceDesc;
    }

    public Object getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Object balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getBalanceUser() {
        return balanceUser;
    }

    public void setBalanceUser(String balanceUser) {
        this.balanceUser = balanceUser;
    }

    public String getBalanceUserId() {
        return balanceUserId;
    }

    public void setBalanceUserId(String balanceUserId) {
        this.balanceUserId = balanceUserId;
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

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostPersonnelId() {
        return costPersonnelId;
    }

    public void setCostPersonnelId(String costPersonnelId) {
        this.costPersonnelId = costPersonnelId;
    }

    /**
     * A String here, while ArrangeTypeListItemBean keeps createTime as Object.
     */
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

    /**
     * Returns 0 when the JSON had no value for finishFlag.
     */
    public int getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(int finishFlag) {
        this.finishFlag = finishFlag;
    }

    /**
     * The general and mechanic fields come in matching number, price and sum cost triples, and
     * nothing here ties each sum to number times price.
     */
    public String getGeneralNumber() {
        return generalNumber;
    }

    public void setGeneralNumber(String generalNumber) {
        this.generalNumber = generalNumber;
    }

    public String getGeneralPrice() {
        return generalPrice;
    }

    public void setGeneralPrice(String generalPrice) {
        this.generalPrice = generalPrice;
    }

    public String getGeneralSumCost() {
        return generalSumCost;
    }

    public void setGeneralSumCost(String generalSumCost) {
        this.generalSumCost = generalSumCost;
    }

    public String getMechanicNumber() {
        return mechanicNumber;
    }

    public void setMechanicNumber(String mechanicNumber) {
        this.mechanicNumber = mechanicNumber;
    }

    public String getMechanicPrice() {
        return mechanicPrice;
    }

    public void setMechanicPrice(String mechanicPrice) {
        this.mechanicPrice = mechanicPrice;
    }

    public String getMechanicSumCost() {
        return mechanicSumCost;
    }

    public void setMechanicSumCost(String mechanicSumCost) {
        this.mechanicSumCost = mechanicSumCost;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stored apart from generalSumCost and mechanicSumCost; no code here adds them, so it holds
     * only what the server sent.
     */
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
     * workType and workTypeName are set separately, and nothing here keeps them consistent.
     */
    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    /**
     * Like every setter in this class it does no validation, so null or empty names are stored as
     * given.
     */
    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
