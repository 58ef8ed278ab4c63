/*
 * Holds one material cost record as Gson reads it from JSON, each field filled from the key named
 * in its annotation. Identifiers, users and dates are kept as strings, quantity, price and total
 * as doubles, and the type, cost type and state codes as ints, with their display names in
 * separate string fields. Nested beans bring in the site images, a flow instance, a payment record
 * and a signature image.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.cost.bean.McCostExpensePayBean;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;
import com.garleza.workflow.bean.AutographImgBean;

import java.util.List;

public class MaterialOnceDetailBean {

    /**
     * A missing key leaves an int or double field at zero, so a real zero cannot be told apart
     * from an absent value.
     */
    @SerializedName("costType")
    public int costType;
    @SerializedName("materialSumCost")
    public double materialSumCost;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("materialPrice")
    public double materialPrice;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("materialNumber")
    public double materialNumber;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("materialType")
    public int materialType;

    /**
     * Stays null, not empty, when the key is absent from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("costMaterialPracticalImg")
    public List<FileBean> costMaterialPracticalImg;
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
    @SerializedName("mcCostExpensePay")
    public McCostExpensePayBean mcCostExpensePay;
    @SerializedName("autoGraph")
    public AutographImgBean autoGraph;
    @SerializedName("materialTypeName")
    public String materialTypeName;
    @SerializedName("costTypeName")
    public String costTypeName;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("state")
    public int state;

}
