/*
 * Holds the detail of a material cost estimate as Gson reads it from JSON: header fields for
 * project, schedule, dates and flags, one nested DetailVoBean under detailVo and a list of
 * DetailListBean rows under detailList. Money, quantity and price values are kept as strings, so
 * they reach callers as the text sent and need parsing before any arithmetic. Flags and type codes
 * are ints that read as 0 when their key is missing.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * 料费-预估 详情
 */

public class PredictionDetailsBean {

    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("cashApplyName")
    public String cashApplyName;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("scheduleId")
    public String scheduleId;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("autoGraphImg")
    public String autoGraphImg;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("costType")
    public int costType;
    @SerializedName("sendFlag")
    public int sendFlag;
    /**
     * A String here, whereas MaterialOnceDetailBean holds the same key as a double; Gson fills a
     * String field from a JSON number too, keeping its text, so 12.5 arrives as "12.5".
     */
    @SerializedName("materialSumCost")
    public String materialSumCost;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("workSheetUrl")
    public String workSheetUrl;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("rootScheduleId")
    public String rootScheduleId;
    @SerializedName("supplierId")
    public String supplierId;
    /**
     * disableSend and sendFlag are plain ints, so an absent key and an explicit 0 look the same.
     */
    @SerializedName("disableSend")
    public int disableSend;
    @SerializedName("detailVo")
    public DetailVoBean detailVo;
    @SerializedName("detailList")
    public List<DetailListBean> detailList;
    @SerializedName("createUserId")
    public String createUserId;


    /**
     * Full detail of one material line: name, norm, unit, number, price and total as strings,
     * supplier and invoice data, pay type, and two FileBean lists for the site and bill images.
     */
    public static class DetailVoBean {
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("materialName")
        public String materialName;
        @SerializedName("feeTotal")
        public String feeTotal;
        @SerializedName("materialNorm")
        public String materialNorm;
        @SerializedName("materialNumber")
        public String materialNumber;
        /**
         * Null rather than empty when the key is missing, as is materialBillImg; check before
         * iterating.
         */
        @SerializedName("materialPracticalImg")
        public List<FileBean> materialPracticalImg;
        @SerializedName("supplierName")
        public String supplierName;
        @SerializedName("invoiceType")
        public int invoiceType;
        @SerializedName("supplierId")
        public String supplierId;
        @SerializedName("costMaterialDetailId")
        public String costMaterialDetailId;
        @SerializedName("invoiceTypeName")
        public String invoiceTypeName;
        @SerializedName("billCount")
        public int billCount;
        @SerializedName("materialType")
        public int materialType;
        @SerializedName("materialBillImg")
        public List<FileBean> materialBillImg;
        @SerializedName("materialPrice")
        public String materialPrice;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("invoiceCode")
        public String invoiceCode;
        @SerializedName("payType")
        public int payType;
        @SerializedName("materialUnit")
        public String materialUnit;
        @SerializedName("materialTypeName")
        public String materialTypeName;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("costMaterialId")
        public String costMaterialId;
    }

    /**
     * Slimmer row for detailList, holding only the detail id, material name, price and the invoice
     * type with its display name.
     */
    public static class DetailListBean {
        @SerializedName("invoiceType")
        public int invoiceType;
        @SerializedName("costMaterialDetailId")
        public String costMaterialDetailId;
        @SerializedName("invoiceTypeName")
        public String invoiceTypeName;
        @SerializedName("materialPrice")
        public String materialPrice;
        @SerializedName("materialName")
        public String materialName;
    }
}
