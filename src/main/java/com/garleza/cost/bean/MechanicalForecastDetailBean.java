/*
 * Holds one detail record as Gson reads it from JSON: a flat set of header fields, a signature
 * holder, and two lists of nested entries. Unlike the parcelable beans beside it, it implements
 * neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as it is.
 * Fields such as machineSumCost, machinePrice, otherFee, estimateMoney and sumCost are declared as
 * String. Any numeric use of them needs parsing and a check for null or malformed text.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class MechanicalForecastDetailBean {

    /**
     * Every field takes a default when its key is absent from the JSON: ints become 0, and
     * strings, objects and lists become null. Check for null before reading nested fields or
     * iterating a list.
     */
    @SerializedName("workSheetUrl")
    public String workSheetUrl;
    @SerializedName("companySchedulingType")
    public int companySchedulingType;
    @SerializedName("disableSend")
    public int disableSend;
    @SerializedName("finishFlag")
    public int finishFlag;
    /**
     * Null when the JSON has no signature object, so check it before reading signature.fileUrl.
     */
    @SerializedName("signature")
    public SignatureBean signature;
    @SerializedName("balanceTime")
    public String balanceTime;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("sendFlag")
    public int sendFlag;
    @SerializedName("assignUserId")
    public String assignUserId;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("state")
    public int state;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("machineWorkMode")
    public int machineWorkMode;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("machineNumber")
    public String machineNumber;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("machineSumCost")
    public String machineSumCost;
    @SerializedName("machinePrice")
    public String machinePrice;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("balanceDesc")
    public String balanceDesc;
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("machineName")
    public String machineName;
    @SerializedName("estimateMoney")
    public String estimateMoney;
    @SerializedName("costMachineId")
    public String costMachineId;
    @SerializedName("balanceUser")
    public String balanceUser;
    @SerializedName("balanceUserId")
    public String balanceUserId;
    @SerializedName("sumCost")
    public String sumCost;
    /**
     * Gson builds these lists as ArrayList instances. An empty JSON array gives an empty list,
     * while a missing key leaves the field null.
     */
    @SerializedName("schedulingTypeList")
    public List<SchedulingTypeListBean> schedulingTypeList;
    @SerializedName("mcCostMachineDetailList")
    public List<McCostMachineDetailListBean> mcCostMachineDetailList;


    /**
     * Wraps a single file URL, so a JSON signature object with a fileUrl key maps onto it.
     */
    public static class SignatureBean {

        @SerializedName("fileUrl")
        public String fileUrl;
    }

    /**
     * One entry of schedulingTypeList. dictItemValue, count and isfixed are ints, so Gson rejects
     * a fractional JSON number such as 1.5 for them and the whole parse fails.
     */
    public static class SchedulingTypeListBean {

        @SerializedName("upDicItemId")
        public String upDicItemId;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("dictItemId")
        public String dictItemId;
        @SerializedName("dictItemValue")
        public int dictItemValue;
        @SerializedName("count")
        public int count;
        @SerializedName("dictType")
        public String dictType;
        @SerializedName("isfixed")
        public int isfixed;
        @SerializedName("dictItemCode")
        public String dictItemCode;
        @SerializedName("dictItemName")
        public String dictItemName;
        @SerializedName("createUserId")
        public String createUserId;
    }

    /**
     * One entry of mcCostMachineDetailList. Its costMachineId uses the same JSON key as the
     * parent's field of that name, and costMachineImg stays null when its key is absent.
     */
    public static class McCostMachineDetailListBean {

        @SerializedName("remarks")
        public String remarks;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("workNumber")
        public String workNumber;
        @SerializedName("machineDetailId")
        public String machineDetailId;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("schedulingType")
        public int schedulingType;
        @SerializedName("schedulingName")
        public String schedulingName;
        @SerializedName("costMachineId")
        public String costMachineId;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("costMachineImg")
        public List<FileBean> costMachineImg;


    }


}
