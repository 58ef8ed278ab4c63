/*
 * Holds one fee line as returned by queryProjectFeeDetailById, with both attachment lists parsed
 * into FileBean lists.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class CostFeeDetailByIdBean {

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("detailRemarks")
    public String detailRemarks;
    @SerializedName("feeName")
    public String feeName;
    @SerializedName("feeTotal")
    public String feeTotal;
    /**
     * feeType is an int here, whereas ChargeInvoiceUploadBean declares the same key as a String.
     */
    @SerializedName("feeType")
    public int feeType;
    @SerializedName("feeTypeName")
    public String feeTypeName;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("practicalAttachList")
    public List<FileBean> practicalAttachList;
    @SerializedName("projectFeeDetailId")
    public String projectFeeDetailId;
    @SerializedName("tickAttachList")
    public List<FileBean> tickAttachList;



}
