/*
 * Collects the values sent to create a material cost estimate, written to JSON by Gson under the
 * annotated keys, with a list of DetailListBean rows for the single materials. It and its row
 * class implement Serializable, so the whole object can pass through Java serialization as long as
 * the values put into its Object and raw List fields are serializable too.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 料费-预估 新建
 */

public class PredictionUploadBean implements Serializable {

    /**
     * A fixed id keeps earlier serialized instances readable after compatible field changes;
     * without it the runtime derives one from the class shape.
     */
    private static final long serialVersionUID = -5673506662349459682L;

    @SerializedName("costType")
    public int costType;
    @SerializedName("materialSumCost")
    public String materialSumCost;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("state")
    public String state;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    /**
     * Typed as Object, so Gson writes whatever is set here using that value's runtime type.
     */
    @SerializedName("autoGraphImg")
    public Object autoGraphImg;
    @SerializedName("nodeList")
    public String nodeList;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("cashApplyId")
    public String cashApplyId;

    @SerializedName("detailList")
    public List<DetailListBean> detailList;

    /**
     * Has no annotation, so with default Gson settings it is still written, under its own field
     * name.
     */
    public String requestType;

    public static class DetailListBean implements Serializable {
        @SerializedName("supplierId")
        public String supplierId;
        @SerializedName("invoiceCode")
        public String invoiceCode;
        @SerializedName("invoiceType")
        public int invoiceType;
        @SerializedName("feeTotal")
        public String feeTotal;
        @SerializedName("materialName")
        public String materialName;
        @SerializedName("materialType")
        public String materialType;
        @SerializedName("materialNorm")
        public String materialNorm;
        @SerializedName("billCount")
        public int billCount;
        @SerializedName("materialUnit")
        public String materialUnit;
        @SerializedName("materialNumber")
        public String materialNumber;
        @SerializedName("materialPrice")
        public String materialPrice;
        @SerializedName("supplierName")
        public String supplierName;
        /**
         * This field and the two lists ending in Http lack annotations, so default Gson writes
         * them under their field names as well.
         */
        public String supplierUser;
        @SerializedName("materialPracticalImg")
        public List materialPracticalImg; // 现场
        @SerializedName("materialBillImg")
        public List materialBillImg; // 凭证
        public List materialPracticalImgHttp; // 现场用于回填
        public List materialBillImgHttp; // 凭证用于回填
        @SerializedName("costMaterialDetailId")
        public String costMaterialDetailId;
    }
}
