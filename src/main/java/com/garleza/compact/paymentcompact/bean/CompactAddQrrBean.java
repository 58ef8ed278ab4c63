/*
 * Gson-mapped submission body that also implements Serializable, so an instance can be written
 * with Java serialization, for example as an Intent extra. Every field is public and set directly.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 支付-选择qrr上传实体
 */
public class CompactAddQrrBean implements Serializable {
    /**
     * A list of plain strings. In contrast, payFileList and supplierList are List<?>, which leaves
     * Gson to pick their element types from the JSON shape.
     */
    @SerializedName("approveUserList")
    public List<String> approveUserList;
    @SerializedName("balanceState")
    public int balanceState;
    @SerializedName("catalogId")
    public String catalogId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("formId")
    public String formId;
    @SerializedName("menuId")
    public String menuId;
    /**
     * Here nodeList is a String, whereas the upload beans declare it as Object.
     */
    @SerializedName("nodeList")
    public String nodeList;
    @SerializedName("outreachBoxId")
    public String outreachBoxId;
    @SerializedName("payFileList")
    public List<?> payFileList;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("refuseDesc")
    public String refuseDesc;
    @SerializedName("state")
    public int state;
    @SerializedName("supplierList")
    public List<?> supplierList;
    @SerializedName("toHandSign")
    public String toHandSign;
}
