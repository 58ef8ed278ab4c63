/*
 * One entry in a payment request's supplierList, holding its cost type, supplier name and supplier
 * id.
 */
package com.garleza.message.form.bean;

import com.google.gson.annotations.SerializedName;

public class UpSupplierDataBean {

    @SerializedName("costType")
    public String costType;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("supplierId")
    public String supplierId;
}
