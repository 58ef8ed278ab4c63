/*
 * Plain Gson model of one supplier record, with no behavior of its own. supplierType is its only
 * numeric field and reads as 0 when the key is absent; every other field is a String that stays
 * null.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;

public class SupplierBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("supplierType")
    public int supplierType;
    @SerializedName("supplierContacts")
    public String supplierContacts;
    @SerializedName("supplierAdress")
    public String supplierAdress;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("supplierTel")
    public String supplierTel;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
}
