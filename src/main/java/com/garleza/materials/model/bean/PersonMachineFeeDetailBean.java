/*
 * Describes one fee line of PersonMachineDetailBean's detailList as read by Gson, and implements
 * Serializable, which lets the line go through Java serialization only while every field value is
 * itself serializable.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonMachineFeeDetailBean implements Serializable {


    @SerializedName("feeTitle")
    public String feeTitle;
    @SerializedName("feeType")
    public String feeType;
    @SerializedName("invoiceCode")
    public String invoiceCode;
    @SerializedName("invoiceType")
    public int invoiceType;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a list of
     * maps, and callers must inspect or cast it.
     */
    @SerializedName("materialPracticalImg")
    public Object materialPracticalImg;
    @SerializedName("supplierName")
    public String supplierName;
    /**
     * Kept as a string, so the amount is the text as sent and must be parsed before arithmetic.
     */
    @SerializedName("reimburseFee")
    public String reimburseFee;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("costDetailId")
    public String costDetailId;
    @SerializedName("feeTypeName")
    public String feeTypeName;
    @SerializedName("billCount")
    public int billCount;
    @SerializedName("costId")
    public String costId;
    @SerializedName("materialBillImg")
    public Object materialBillImg;
    @SerializedName("feeName")
    public String feeName;

}
