/*
 * Gson serializes these public fields as the body of an approval submission: record and node
 * instance ids, a signature image, a remark, the result and an optional designated approver.
 */
package com.garleza.workflow.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc : 通用审核上传数据
 */
public class FlowDefUploadBean extends BaseApproveUploadBean{

    @SerializedName("dataPkId")
    public String dataPkId;

    @SerializedName("nodeInstanceId")
    public String nodeInstanceId;



    /**
     * 签名图片
     */
    @SerializedName("autographImg")
    public String autographImg;

    /**
     * 审批内容
     */
    @SerializedName("auditDesc")
    public String auditDesc;
    /**
     * 审批结果
     */
    @SerializedName("auditResult")
    public int auditResult;

    /**
     * 指定流程审批人
     */
    @SerializedName("auditUserId")
    public String auditUserId;



}
