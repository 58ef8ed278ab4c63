/*
 * Carries the values for updating one material line of a cost estimate, written to JSON by Gson
 * under the annotated keys. Names, ids, price and state are strings, while materialNumber and
 * feeTotal are primitive doubles.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 料费-预估 更新参数
 */

public class UpdatePredictionBean {

    @SerializedName("costCode")
    public String costCode;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("materialUnit")
    public String materialUnit;
    /**
     * As a primitive double it always appears in the output, as 0.0 if never set, unlike the
     * string fields, which default Gson leaves out while null.
     */
    @SerializedName("materialNumber")
    public double materialNumber;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("materialType")
    public String materialType;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("materialPrice")
    public String materialPrice;
    @SerializedName("state")
    public String state;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("feeTotal")
    public double feeTotal;
}
