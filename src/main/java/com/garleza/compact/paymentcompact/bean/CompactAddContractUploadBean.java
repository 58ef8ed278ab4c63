/*
 * Request body for submitting a contract payment. Gson serializes it under the keys in each
 * @SerializedName, together with the fields inherited from BaseWorkFlowUploadBean.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

/**
 * 合同付款-提交实体
 */
public class CompactAddContractUploadBean extends BaseWorkFlowUploadBean {
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("contractId")
    public String contractId;
    /**
     * The amount is kept as a string, so Gson writes it as a JSON string exactly as set, with no
     * number formatting.
     */
    @SerializedName("currentPayTotal")
    public String currentPayTotal;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    /**
     * Typed as Object, so whatever value is assigned is serialized by its runtime type.
     */
    @SerializedName("nodeList")
    public Object nodeList;
    @SerializedName("payDay")
    public String payDay;
    @SerializedName("payFileList")
    public List<Object> payFileList;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("receiveAccount")
    public String receiveAccount;
    @SerializedName("receiveName")
    public String receiveName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("supplierList")
    public List<UpSupplierDataBean> supplierList;

    @SerializedName("autographFile")
    public String autographFile;

}
