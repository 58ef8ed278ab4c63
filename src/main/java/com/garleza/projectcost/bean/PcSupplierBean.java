/*
 * Gson model of a supplier: its id, name, contact person and telephone, all kept as strings.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;

public class PcSupplierBean {
    @SerializedName("supplierTel")
    public String supplierTel;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierContacts")
    public String supplierContacts;
    @SerializedName("supplierName")
    public String supplierName;
}
