/*
 * Request body for a new clearance settlement, handed with a WorkFlowManager to addSettlement in
 * the apply contract. It extends the shared workflow upload bean with contract, menu, rule and
 * settlement fields, each sent under its SerializedName key.
 */
package com.garleza.compact.clearcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;

import java.util.List;

public class CompactClearApplyUploadBean extends BaseWorkFlowUploadBean{
    /**
     * contractFileList : []
     * contractId :
     * menuId : 0
     * menuName :
     * nodeList : null
     * ruleId :
     * settlementDesc :
     * settlementMoney :
     */

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    /**
     * Declared as Object, so Gson sends whatever value is assigned here without a fixed shape.
     */
    @SerializedName("nodeList")
    public Object nodeList;
    @SerializedName("ruleId")
    public String ruleId;
    @SerializedName("settlementDesc")
    public String settlementDesc;
    @SerializedName("settlementMoney")
    public String settlementMoney;
    /**
     * Untyped list of contract files; its element type is left to the caller.
     */
    @SerializedName("contractFileList")
    public List<Object> contractFileList;

}
