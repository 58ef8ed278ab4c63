/*
 * Describes one fee line with invoice and attachment data. Gson maps it, and it also implements
 * Java Serializable.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeInvoiceUploadBean implements Serializable {

    /**
     * A fixed id stops Java serialization from computing one from the class shape, and changing it
     * makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -973772153774305560L;

    @SerializedName("billCount")
    public int billCount;
    @SerializedName("detailRemarks")
    public String detailRemarks;
    @SerializedName("feeName")
    public String feeName;
    @SerializedName("feeTotal")
    public String feeTotal;
    @SerializedName("feeType")
    public String feeType;
    @SerializedName("feeTypeName")
    public String feeTypeName;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    /**
     * Attachment lists are typed Object, so Gson parses them into generic lists and maps rather
     * than FileBean. Java serialization then needs those runtime values to be Serializable as
     * well.
     */
    @SerializedName("practicalAttachList")
    public Object practicalAttachList;
    @SerializedName("projectFeeDetailId")
    public String projectFeeDetailId;
    @SerializedName("tickAttachList")
    public Object tickAttachList;


}
