/*
 * Describes one material invoice line. Gson maps it, and it also implements Java Serializable.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialInvoiceUploadBean implements Serializable {

    /**
     * A fixed id keeps Java serialization stable across compatible class changes, and changing it
     * makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -1505877923594488930L;

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("costMaterialDetailId")
    public String costMaterialDetailId;
    @SerializedName("feeTotal")
    public String feeTotal;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    /**
     * The image fields are typed Object, so Gson parses them into generic lists or maps, and
     * serializing this bean then needs those runtime values to be Serializable.
     */
    @SerializedName("materialBillImg")
    public Object materialBillImg;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("materialNumber")
    public String materialNumber;
    @SerializedName("materialPracticalImg")
    public Object materialPracticalImg;
    @SerializedName("materialPrice")
    public String materialPrice;
    @SerializedName("materialTitle")
    public String materialTitle;
    /**
     * materialType and supplierId are Strings here, while CostExpensePayByIdBean reads the same
     * keys as ints.
     */
    @SerializedName("materialType")
    public String materialType;
    @SerializedName("materialTypeName")
    public String materialTypeName;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;

}
