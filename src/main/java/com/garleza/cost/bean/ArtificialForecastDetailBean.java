/*
 * Holds the detail of one labour-cost estimate sheet as Gson maps it from JSON, with public fields
 * and no logic or validation. Each field is filled from the key named in its SerializedName
 * annotation, so a field can be renamed safely but changing an annotation breaks the mapping.
 * Nested types carry the per-person cost rows and the signature image URL. Keys missing from the
 * JSON leave int fields at 0 and object and list fields null, so callers must check for null
 * before use.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * 说明 :人工费预估单详情实体类
 */
public class ArtificialForecastDetailBean {

    /**
     * The int codes here, such as disableSend, state, workMode, sendFlag and workType, stay 0 when
     * their keys are missing, and that cannot be told apart from an explicit 0 in the JSON.
     */
    @SerializedName("disableSend")
    public int disableSend;
    @SerializedName("assignUserId")
    public String assignUserId;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("workMode")
    public int workMode;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("workSheetUrl")
    public String workSheetUrl;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("costPersonnelId")
    public String costPersonnelId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("mechanicNumber")
    public String mechanicNumber;
    /**
     * Counts, unit prices and totals for the mechanic and general categories are kept as strings,
     * so any arithmetic on them must parse them first and cope with null or non-numeric text.
     */
    @SerializedName("mechanicPrice")
    public String mechanicPrice;
    @SerializedName("mechanicSumCost")
    public String mechanicSumCost;
    @SerializedName("generalNumber")
    public String generalNumber;
    @SerializedName("generalPrice")
    public String generalPrice;
    @SerializedName("generalSumCost")
    public String generalSumCost;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("sendFlag")
    public int sendFlag;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("estimateMoney")
    public String estimateMoney;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("sumCost")
    public String sumCost;//人工费预估金额
    @SerializedName("workType")
    public int workType;
    @SerializedName("workTypeName")
    public String workTypeName;
    /**
     * 人员信息
     */
    @SerializedName("personnelCostDetailList")
    public List<PersonnelCostDetail> personnelCostDetailList;

    @SerializedName("balanceTime")
    public String balanceTime;
    @SerializedName("balanceUserId")
    public String balanceUserId;
    @SerializedName("balanceUser")
    public String balanceUser;
    /**
     * Only the signature file URL is read from the autoGraph object, and Gson ignores any other
     * keys inside it.
     */
    @SerializedName("autoGraph")
    public AutoGraphBean autoGraph;

    public static class AutoGraphBean {

        @SerializedName("fileUrl")
        public String fileUrl;
    }

    /**
     * Element type of personnelCostDetailList, which Gson leaves null when the key is missing and
     * empty when the array is empty. Each row carries its own attachments in costAttachList,
     * separate from the sheet-level workSheetUrl.
     */
    public static class PersonnelCostDetail {
        @SerializedName("costAttachList")
        public List<FileBean> costAttachList;
        @SerializedName("costPersonnelId")
        public String costPersonnelId;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("personnelDetailId")
        public String personnelDetailId;
        @SerializedName("schedulingType")
        public int schedulingType;
        @SerializedName("schedulingName")
        public String schedulingName;
        @SerializedName("workNumber")
        public String workNumber;
        @SerializedName("remarks")
        public String remarks;
    }

}
