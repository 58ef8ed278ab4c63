/*
 * Holds one supplier row, with id, name and cost type as strings. It appears both in the contract
 * payment submission and in the payment detail response.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 供应商数据
 */
public class UpSupplierDataBean {

    @SerializedName("costType")
    public String costType;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;

}
