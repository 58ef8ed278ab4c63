/*
 * Collects every value of a generated labour form for submission as public Gson-mapped fields. It
 * implements Serializable, so the whole form can be written as one object. It holds no logic:
 * worker counts, prices, sums and other fees are kept as text exactly as set.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenerateFormSubmitBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable after compatible field changes;
     * changing the number makes older serialized data fail to load.
     */
    private static final long serialVersionUID = -4292237734868302678L;

    /**
     * otherFee : string
     * mechanicPrice : string
     * generalSumCost : string
     * menuName : string
     * generalPrice : string
     * workType : string
     * autoGraph : {}
     * projectName : string
     * costPersonnelId : string
     * mechanicSumCost : string
     * projectId : string
     * remarks : string
     * menuId : string
     * generalNumber : string
     * mechanicNumber : string
     * sumCost : string
     */
    @SerializedName("otherFee")
    public String otherFee;
    @SerializedName("mechanicPrice")
    public String mechanicPrice;
    @SerializedName("generalSumCost")
    public String generalSumCost;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("generalPrice")
    public String generalPrice;
    @SerializedName("workType")
    public String workType;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("costPersonnelId")
    public String costPersonnelId;
    @SerializedName("mechanicSumCost")
    public String mechanicSumCost;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("menuId")
    public String menuId;
    @SerializedName("generalNumber")
    public String generalNumber;
    @SerializedName("mechanicNumber")
    public String mechanicNumber;
    @SerializedName("sumCost")
    public String sumCost;
    /**
     * Typed as Object, so Gson writes whatever is stored according to its runtime type and, when
     * reading, turns a JSON object into a generic map.
     */
    @SerializedName("autoGraph")
    public Object autoGraph;
    /**
     * Raw List: Java serialization of the form requires its elements to be serializable too.
     */
    @SerializedName("costAttachList")
    public List costAttachList;
    @SerializedName("companySchedulingType")
    public String companySchedulingType;
    @SerializedName("schedulingTypeName")
    public String schedulingTypeName;
    @SerializedName("schedulingType")
    public String schedulingType;
    @SerializedName("workMode")
    public String workMode;
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("finishFlag")
    public String finishFlag;
    @SerializedName("workTypeName")
    public String workTypeName;
    @SerializedName("workNumber")
    public String workNumber;
    @SerializedName("useRemark")
    public String useRemark;
    @SerializedName("supplierName")
    public String supplierName;

}
