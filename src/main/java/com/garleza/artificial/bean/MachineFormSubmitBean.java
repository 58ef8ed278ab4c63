/*
 * Carries a machine form for submission as public Gson-mapped fields, with no logic and no
 * accessors. Callers assign the fields directly, and Gson writes each one under its
 * @SerializedName key. Compared with MachineAddDetailSubmitBean it adds rootScheduleId,
 * rootScheduleName and scheduleId, and it does not extend a base bean.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 机械流量单提交BEAN
 */
public class MachineFormSubmitBean {


    /**
     * businessDate : 2018-01-17
     * companySchedulingType : schedulingContractorLabor
     * costAttachList : []
     * machineNumber : 5
     * machinePrice : 888
     * machineSumCost : 88888
     * machineWorkMode : ["包月"]
     * menuId : 101
     * menuName : 计划
     * remarks : s
     * schedulingType : gangshuijian
     * schedulingTypeName : 钢水间
     * workNumber : 1
     */

    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companySchedulingType")
    public String companySchedulingType;
    @SerializedName("machineName")
    public String machineName;
    @SerializedName("machineNumber")
    public String machineNumber;
    @SerializedName("machinePrice")
    public String machinePrice;
    @SerializedName("machineSumCost")
    public String machineSumCost;
    /**
     * A single String, though the sample shows a list, so the caller must encode the modes as
     * text.
     */
    @SerializedName("machineWorkMode")
    public String machineWorkMode;
    /**
     * Primitive int: if unset it is 0, and Gson writes that 0 instead of leaving the key out.
     */
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("schedulingType")
    public String schedulingType;
    @SerializedName("schedulingTypeName")
    public String schedulingTypeName;
    /**
     * Declared as Object, so Gson writes it according to its runtime type.
     */
    @SerializedName("signature")
    public Object signature;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("workNumber")
    public String workNumber;
    /**
     * A raw List, so each element is also written according to its runtime type.
     */
    @SerializedName("costAttachList")
    public List costAttachList;
}
