/*
 * Gson target for one list entry, holding ids, names, dates, a state code with its display name,
 * and the amount. It contains no logic.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 合同收款列表-实体
 */
public class CompactInfoReceiptListBean {

    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("receiptId")
    public String receiptId;
    @SerializedName("sn")
    public String sn;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("orgId")
    public String orgId;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("receiptDay")
    public String receiptDay;
    @SerializedName("sourceId")
    public String sourceId;
    /**
     * The state is an int code paired with stateName, so the label comes from the JSON rather than
     * from any lookup in this class.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("createUser")
    public String createUser;

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("createUserId")
    public String createUserId;

    @SerializedName("receiptType")
    public String receiptType;
    @SerializedName("receiptTypeName")
    public String receiptTypeName;
    @SerializedName("stageType")
    public String stageType;
    @SerializedName("stageTypeName")
    public String stageTypeName;
    /**
     * Held as a string, so the amount reaches callers with whatever formatting the JSON had.
     */
    @SerializedName("currentReceiptTotal")
    public String currentReceiptTotal;
    @SerializedName("remark")
    public String remark;

    /*电子签名的路径*/
    @SerializedName("autoGraphFile")
    public String autoGraphFile;


}
