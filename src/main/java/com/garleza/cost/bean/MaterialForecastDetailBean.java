/*
 * Holds the detail of one material-cost estimate as Gson maps it from JSON, with public fields and
 * no logic. Unlike the labour-cost detail, quantity, price and total are doubles and projectId is
 * a long. A missing key therefore gives 0, and a JSON string that is not a number makes parsing
 * fail.
 */
package com.garleza.cost.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;
import com.garleza.workflow.bean.AutographImgBean;

import java.util.List;

public class MaterialForecastDetailBean {

    @SerializedName("workSheetUrl")
    public String workSheetUrl;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("projectId")
    public long projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("materialName")
    public String materialName;
    @SerializedName("materialType")
    public int materialType;
    @SerializedName("materialTypeName")
    public String materialTypeName;
    @SerializedName("costType")
    public int costType;
    @SerializedName("costTypeName")
    public String costTypeName;
    @SerializedName("materialNorm")
    public String materialNorm;
    @SerializedName("materialUnit")
    public String materialUnit;
    @SerializedName("materialNumber")
    public double materialNumber;
    @SerializedName("materialPrice")
    public double materialPrice;
    @SerializedName("materialSumCost")
    public double materialSumCost;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    /**
     * The signature image comes as a nested object of the workflow image type rather than as a
     * plain URL string.
     */
    @SerializedName("autoGraph")
    public AutographImgBean autoGraph;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("state")
    public int state;
    /**
     * The status text here is keyed statusName, not stateName as in the labour-cost detail.
     */
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("sendFlag")
    public int sendFlag;
    /**
     * Bill photos and practical photos arrive as separate lists of file beans, and either list is
     * null when its key is missing.
     */
    @SerializedName("costMaterialBllImg")
    public List<FileBean> costMaterialBllImg;
    @SerializedName("costMaterialPracticalImg")
    public List<FileBean> costMaterialPracticalImg;
}
