/*
 * Wraps the PredictionDetailsBean that Gson reads from the JSON key detailVo.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 料费-预估 审批详情
 */

public class PredictionApproveDetailsBean {
    @SerializedName("detailVo")
    public PredictionDetailsBean detailVo;
}
