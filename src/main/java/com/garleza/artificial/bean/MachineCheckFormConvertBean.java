/*
 * Holds a machine check record as public Gson-mapped fields with no accessors. Compared with the
 * submit fields it adds otherFee, useRemark, rootScheduleName, a picture list and a typed child
 * list. It implements Serializable, so it can be passed whole through Java serialization as well
 * as through JSON.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 机械核对表转换
 */
public class MachineCheckFormConvertBean implements Serializable {

    /**
     * businessDate : 2017-12-12
     * companyId : 公司id
     * companySchedulingType : schedulingContractorLabor
     * machineName : 推土机
     * machinePrice : 50
     * machineSumCost : 200
     * machineWorkMode : ['封顶转结']
     * menuId : 51
     * menuName : 劳务
     * picList : ['图片的网络地址']
     * projectId : projectId
     * projectName : projectName
     * remarks : 备注
     * schedulingType : gangshuijian
     * schedulingTypeName : 钢水间
     * supplierId : 供应商id
     * supplierName : 供应商
     */

    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companySchedulingType")
    public String companySchedulingType;
    @SerializedName("costMachineId")
    public String costMachineId;

    @SerializedName("machineName")
    public String machineName;
    @SerializedName("machineNumber")
    public String machineNumber;
    @SerializedName("machinePrice")
    public String machinePrice;
    @SerializedName("machineSumCost")
    public String machineSumCost;
    @SerializedName("machineWorkMode")
    public String machineWorkMode;
    /**
     * A String here, while MachineAddDetailSubmitBean and MachineFormSubmitBean hold menuId as
     * int, so copying between them needs a conversion.
     */
    @SerializedName("menuId")
    public String menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("finishFlag")
    public String finishFlag;
    /**
     * A raw List; Java serialization of this bean succeeds only if each element is Serializable.
     */
    @SerializedName("picList")
    public List picList;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("schedulingType")
    public String schedulingType;
    @SerializedName("schedulingTypeName")
    public String schedulingTypeName;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("workNumber")
    public String workNumber;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a map for an object, a
     * String, a Double or a list.
     */
    @SerializedName("signature")
    public Object signature;
    /**
     * A typed list, so Gson builds an ExpandConvertBean from each element.
     */
    @SerializedName("list")
    public List<ExpandConvertBean> list;
}
