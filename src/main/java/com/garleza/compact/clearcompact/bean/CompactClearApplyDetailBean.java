/*
 * Gson model of one clearance settlement as the detail screen receives it, passed to
 * initSettlementDetail of the detail contract. Each field is mapped by its SerializedName key;
 * money values arrive as strings, the two states as ints, and the workflow instance and
 * attachments as nested beans.
 */
package com.garleza.compact.clearcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class CompactClearApplyDetailBean {

    /**
     * attachList :
     * contractId :
     * contractName :
     * createTime :
     * createUser :
     * createUserId :
     * difference :
     * flowInstance : null
     * settlementDesc :
     * settlementId :
     * settlementMoney :
     * settlementState :
     * settlementStateName :
     * state :
     * sumTotal : 0.00
     */

    @SerializedName("contractId")
    public String contractId;
    @SerializedName("contractName")
    public String contractName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("difference")
    public String difference;
    @SerializedName("settlementDesc")
    public String settlementDesc;
    @SerializedName("settlementId")
    public String settlementId;
    @SerializedName("settlementMoney")
    public String settlementMoney;
    /**
     * Numeric settlement state; settlementStateName below carries its display text.
     */
    @SerializedName("settlementState")
    public int settlementState;
    @SerializedName("settlementStateName")
    public String settlementStateName;
    /**
     * A second int state kept apart from settlementState; the code here gives no relation between
     * them.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("sumTotal")
    public String sumTotal;

    /**
     * Workflow instance for this settlement; the key list above shows it can arrive as null.
     */
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;

    /**
     * Attached files; a missing key leaves this list null rather than empty.
     */
    @SerializedName("attachList")
    public List<FileBean> attachList;

}
