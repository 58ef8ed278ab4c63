/*
 * Holds one material cost line as returned by queryCostExpensePayById, with its invoice, material,
 * supplier and payment fields. Gson fills each field from its annotated key, leaving missing
 * numbers at 0 and missing objects null.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class CostExpensePayByIdBean {

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("costMaterialDetailId")
    public String costMaterialDetailId;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("feeTotal")
    public String feeTotal;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    @SerializedName("invoiceTypeName")
    public String invoiceTypeName;
    /**
     * The image lists are typed as FileBean here, whereas MaterialInvoiceUploadBean keeps the same
     * keys as Object.
     */
    @SerializedName("materialBillImg")
    public List<FileBean> materialBillImg;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("materialNumber")
    public String materialNumber;
    @SerializedName("materialPracticalImg")
    public List<FileBean> materialPracticalImg;
    @SerializedName("materialPrice")
    public String materialPrice;
    /**
     * materialType is an int here but a String in MaterialInvoiceUploadBean, so the two classes
     * cannot be copied field for field.
     */
    @SerializedName("materialType")
    public int materialType;
    @SerializedName("materialTypeName")
    public String materialTypeName;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("payType")
    public int payType;
    /**
     * supplierId is an int here, while MaterialInvoiceUploadBean holds the same key as a String.
     */
    @SerializedName("supplierId")
    public int supplierId;
    @SerializedName("supplierName")
    public String supplierName;



}
